/*
 * Connects an AddDeviceActivity to its layout. The constructor looks up each required view, casts
 * it into the activity's field and attaches click listeners that call the activity's handler
 * methods, and unbind later reverses all of it. The two view fields keep the clickable views so
 * their listeners can be removed. unbind may run only once per binding.
 */
package dalletix.com.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  private View setupClickView;

  private View addManuallyClickView;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // With no root given, the search starts at the window's decor view, which contains everything
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // findRequiredView throws an exception quoting this field and method name if the layout has no
    // such view, so the field is never left null.
    view = Utils.findRequiredView(source, R.id.btn_setup, "field 'btnSetup' and method 'onBtnSetupClick'");
    target.btnSetup = Utils.castView(view, R.id.btn_setup, "field 'btnSetup'", rimouskisb_Button.class);
    setupClickView = view;
    // The debouncing listener guards against rapid repeat clicks, so a quick double tap does not
    // start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSetupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_addmanully, "field 'btnAddmanully' and method 'onBtnAddmanullyClick'");
    target.btnAddmanully = Utils.castView(view, R.id.btn_addmanully, "field 'btnAddmanully'", rimouskisb_Button.class);
    addManuallyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAddmanullyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.btnSetup = null;
    target.btnAddmanully = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    setupClickView.setOnClickListener(null);
    setupClickView = null;
    addManuallyClickView.setOnClickListener(null);
    addManuallyClickView = null;
  }
}
