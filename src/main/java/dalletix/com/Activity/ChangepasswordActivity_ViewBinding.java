/*
 * Binds a ChangepasswordActivity to its views. The constructor finds each required view and stores
 * it in the activity's field. It attaches listeners on back and btn_submit that forward to
 * onBtnSaveback and onbtn_submit; the three text fields get no listener. unbind clears every field
 * and both listeners, and the target set to null marks the binding as spent.
 */
package dalletix.com.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.CustomeFont.rimouskisb_Edittext;
import dalletix.com.R;

public class ChangepasswordActivity_ViewBinding implements Unbinder {
  private ChangepasswordActivity target;

  private View backClickView;

  private View submitClickView;

  @UiThread
  public ChangepasswordActivity_ViewBinding(ChangepasswordActivity target) {
    // With no root given, the views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangepasswordActivity_ViewBinding(final ChangepasswordActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, findRequiredView throws an exception quoting the field and method
    // names, so the field is never left null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBtnSaveback'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClickView = view;
    // The debouncing listener guards against rapid repeat clicks, so a quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveback();
      }
    });
    // findRequiredViewAsType finds and casts in one step, failing with the quoted field name if
    // the view is absent or of another type.
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etCurrentPassword'", rimouskisb_Edittext.class);
    target.etNwpaswd = Utils.findRequiredViewAsType(source, R.id.et_nwpaswd, "field 'etNwpaswd'", rimouskisb_Edittext.class);
    target.etCnwpaswd = Utils.findRequiredViewAsType(source, R.id.et_cnwpaswd, "field 'etCnwpaswd'", rimouskisb_Edittext.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onbtn_submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", rimouskisb_Button.class);
    // Kept so unbind can detach the submit listener later.
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtn_submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangepasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etCurrentPassword = null;
    target.etNwpaswd = null;
    target.etCnwpaswd = null;
    target.btnSubmit = null;

    // Removing both listeners drops the anonymous classes' references to the activity, so the
    // views no longer keep it reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
