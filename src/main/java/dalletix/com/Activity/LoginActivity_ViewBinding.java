/*
 * Connects LoginActivity's view fields and click handlers to the views in its layout, and later
 * detaches them. The constructor finds each required id under the source view, casts it to the
 * field's type and stores it on the activity. For clickable views it also keeps the view in a
 * private field and installs a debounced listener that calls the matching activity method.
 * unbind() reverses both steps and may run only once after construction.
 */
package dalletix.com.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.CustomeFont.rimouskisb_Edittext;
import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); the null check there uses this to reject a second call.
   */
  private LoginActivity target;

  /**
   * Each of these fields holds the view that got a listener, so unbind() can still remove that
   * listener after it has nulled the activity's own fields.
   */
  private View btnLoginClickView;
  private View tvForgotClickView;
  private View btnGoogleClickView;
  private View btnFbClickView;
  private View viewClickClickView;
  private View rememberClickView;
  private View eyeClickClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // whole view tree; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the quoted field name in its message, if the id is
    // missing or the view has another type; binding stops at the first failure, and later fields
    // stay unset.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", rimouskisb_Edittext.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", rimouskisb_Edittext.class);
    // The view is looked up once and then cast, so one instance serves both the field and the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'onBtnLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_Login, "field 'btnLogin'", rimouskisb_Button.class);
    btnLoginClickView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap calls onBtnLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Forgot, "field 'tvForgot' and method 'ontv_Forgot'");
    target.tvForgot = Utils.castView(view, R.id.tv_Forgot, "field 'tvForgot'", rimouskisb_TextView.class);
    tvForgotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_Forgot();
      }
    });
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", rimouskisb_TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", rimouskisb_TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_google, "field 'btnGoogle' and method 'btn_google'");
    target.btnGoogle = Utils.castView(view, R.id.btn_google, "field 'btnGoogle'", RelativeLayout.class);
    btnGoogleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_google();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fb, "field 'btnFb' and method 'btn_fb'");
    target.btnFb = Utils.castView(view, R.id.btn_fb, "field 'btnFb'", RelativeLayout.class);
    btnFbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_fb();
      }
    });
    view = Utils.findRequiredView(source, R.id.llViewClick, "field 'llViewClick' and method 'OnViewClick'");
    target.llViewClick = Utils.castView(view, R.id.llViewClick, "field 'llViewClick'", LinearLayout.class);
    viewClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_rmember, "field 'cb_rmember' and method 'cb_rmember'");
    target.cb_rmember = Utils.castView(view, R.id.cb_rmember, "field 'cb_rmember'", CheckBox.class);
    rememberClickView = view;
    // CheckBox toggles its checked state before it calls this listener, so cb_rmember() sees the
    // new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cb_rmember();
      }
    });
    view = Utils.findRequiredView(source, R.id.eyeClick, "field 'eyeClick' and method 'seteyepswd'");
    target.eyeClick = Utils.castView(view, R.id.eyeClick, "field 'eyeClick'", RelativeLayout.class);
    eyeClickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seteyepswd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvForgot = null;
    target.tvOr = null;
    target.tvSign = null;
    target.btnGoogle = null;
    target.btnFb = null;
    target.llViewClick = null;
    target.cb_rmember = null;
    target.eyeClick = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable.
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    tvForgotClickView.setOnClickListener(null);
    tvForgotClickView = null;
    btnGoogleClickView.setOnClickListener(null);
    btnGoogleClickView = null;
    btnFbClickView.setOnClickListener(null);
    btnFbClickView = null;
    viewClickClickView.setOnClickListener(null);
    viewClickClickView = null;
    rememberClickView.setOnClickListener(null);
    rememberClickView = null;
    eyeClickClickView.setOnClickListener(null);
    eyeClickClickView = null;
  }
}
