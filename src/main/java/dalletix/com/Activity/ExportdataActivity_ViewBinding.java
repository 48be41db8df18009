/*
 * Looks up the export screen's views under a root view and assigns them to the activity's fields.
 * It also wires five of those views (back, both dates, phone and send) to click methods on the
 * activity. Each required lookup throws if its id is missing or has the wrong type, so the layout
 * must already be inflated before the constructor runs. unbind() nulls every field and detaches
 * the five listeners, and a second unbind() throws.
 */
package dalletix.com.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalletix.com.CustomeFont.RimouskiRegular_TextView;
import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;

/**
 * Binds ExportdataActivity's views and click handlers; unbind() clears them all.
 */
public class ExportdataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which uses the null value to detect a repeated call.
   */
  private ExportdataActivity target;

  /**
   * Kept only so unbind() can remove this view's listener; the next four fields serve the same
   * purpose for their views.
   */
  private View fromDateView;

  private View toDateView;

  private View btnSendView;

  private View phoneView;

  private View backView;

  @UiThread
  public ExportdataActivity_ViewBinding(ExportdataActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportdataActivity_ViewBinding(final ExportdataActivity target, View source) {
    this.target = target;

    View view;
    target.rlFrom = Utils.findRequiredViewAsType(source, R.id.rr, "field 'rlFrom'", RelativeLayout.class);
    target.rlTo = Utils.findRequiredViewAsType(source, R.id.rra, "field 'rlTo'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.a, "field 'tvTitle'", RimouskiRegular_TextView.class);
    // Fetched as a plain View first so the same reference can be cast into the field, stored in
    // backView and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'backClick'");
    // castView throws if the view with this id is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // calls backClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    target.fail = Utils.findRequiredViewAsType(source, R.id.fail, "field 'fail'", LinearLayout.class);
    target.sucees = Utils.findRequiredViewAsType(source, R.id.sucees, "field 'sucees'", LinearLayout.class);
    target.tvLabelFrom = Utils.findRequiredViewAsType(source, R.id.aaa, "field 'tvLabelFrom'", rimouskisb_TextView.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinnerCategory, "field 'spinnerCategory'", Spinner.class);
    // The same find, cast, store and listen pattern as back, routed to fromDateClick.
    view = Utils.findRequiredView(source, R.id.fromedate, "field 'fromedate' and method 'fromDateClick'");
    target.fromedate = Utils.castView(view, R.id.fromedate, "field 'fromedate'", rimouskisb_TextView.class);
    fromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fromDateClick();
      }
    });
    target.tvLabelTo = Utils.findRequiredViewAsType(source, R.id.aaaa, "field 'tvLabelTo'", rimouskisb_TextView.class);
    view = Utils.findRequiredView(source, R.id.to_date, "field 'toDate' and method 'toDateClick'");
    target.toDate = Utils.castView(view, R.id.to_date, "field 'toDate'", rimouskisb_TextView.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDateClick();
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.c, "field 'tvLabel'", rimouskisb_TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AutoCompleteTextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // Taps on the phone text call onCallClick rather than a date or export handler.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onCallClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", rimouskisb_TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallClick();
      }
    });
    // Bound last; a tap runs the activity's ExportClick.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'ExportClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", rimouskisb_Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExportClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled so the lines below can still reach the
    // activity.
    ExportdataActivity target = this.target;
    // A second unbind() fails here instead of throwing a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFrom = null;
    target.rlTo = null;
    target.tvTitle = null;
    target.back = null;
    target.fail = null;
    target.sucees = null;
    target.tvLabelFrom = null;
    target.spinnerCategory = null;
    target.fromedate = null;
    target.tvLabelTo = null;
    target.toDate = null;
    target.tvLabel = null;
    target.email = null;
    target.checkbox = null;
    target.phone = null;
    target.btnSend = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives it does not keep it reachable.
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
