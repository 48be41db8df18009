/*
 * Binds the views of ExportdataHIstoryActivity and their click handlers, and later undoes that
 * binding. The constructor finds each required view under the source view, stores it in the
 * activity's fields and gives five of them debounced listeners that call the activity's handler
 * methods. Those five views are also kept in this object's own fields so that unbind() can still
 * reach them after it has nulled the activity's fields. unbind() works once; a second call throws.
 */
package dalletix.com.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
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

public class ExportdataHIstoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind() has run, which is how a
   * second unbind() call is detected.
   */
  private ExportdataHIstoryActivity target;

  /**
   * Held apart from target.back because unbind() nulls that field before it removes this view's
   * listener.
   */
  private View backView;

  private View phoneView;

  private View btnSendView;

  private View fromDateView;

  private View toDateView;

  @UiThread
  public ExportdataHIstoryActivity_ViewBinding(ExportdataHIstoryActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise each required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportdataHIstoryActivity_ViewBinding(final ExportdataHIstoryActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the id is missing or the
    // view is of another type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The lookup and the cast are split so that the same view serves both the field and the
    // listener below.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'backClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // posted, so a double tap calls backClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.a, "field 'tvTitle'", RimouskiRegular_TextView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onCallClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", rimouskisb_TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'ExportClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", rimouskisb_Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExportClick();
      }
    });
    // No handler is bound to these views, so unbind() only has to null their fields.
    target.fail = Utils.findRequiredViewAsType(source, R.id.fail, "field 'fail'", LinearLayout.class);
    target.sucees = Utils.findRequiredViewAsType(source, R.id.sucees, "field 'sucees'", LinearLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.c, "field 'tvLabel'", rimouskisb_TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AutoCompleteTextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinnerCategory, "field 'spinnerCategory'", Spinner.class);
    target.tvLabelFrom = Utils.findRequiredViewAsType(source, R.id.aaa, "field 'tvLabelFrom'", rimouskisb_TextView.class);
    target.rlFrom = Utils.findRequiredViewAsType(source, R.id.rr, "field 'rlFrom'", RelativeLayout.class);
    // Field and handler names differ here ('fromedate' and 'fromDateClick'); a rename on the activity must
    // keep both in step.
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
    target.rlTo = Utils.findRequiredViewAsType(source, R.id.rra, "field 'rlTo'", RelativeLayout.class);
    // The view id is to_date while the field is toDate and the handler is toDateClick().
    view = Utils.findRequiredView(source, R.id.to_date, "field 'toDate' and method 'toDateClick'");
    target.toDate = Utils.castView(view, R.id.to_date, "field 'toDate'", rimouskisb_TextView.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportdataHIstoryActivity target = this.target;
    // This check runs before anything is cleared, so a repeated call fails here with a clear
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding on to its views after the binding is
    // released.
    target.drawerLayout = null;
    target.back = null;
    target.tvTitle = null;
    target.phone = null;
    target.btnSend = null;
    target.fail = null;
    target.sucees = null;
    target.tvLabel = null;
    target.email = null;
    target.checkbox = null;
    target.spinnerCategory = null;
    target.tvLabelFrom = null;
    target.rlFrom = null;
    target.fromedate = null;
    target.tvLabelTo = null;
    target.rlTo = null;
    target.toDate = null;

    // The listeners are removed through the saved views, because the matching target fields were
    // set to null just above.
    backView.setOnClickListener(null);
    backView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
  }
}
