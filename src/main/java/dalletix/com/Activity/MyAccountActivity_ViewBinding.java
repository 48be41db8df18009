/*
 * Ties MyAccountActivity's view fields to its layout and routes taps on ten views to the
 * activity's handler methods. The constructor binds in a fixed order, and each view is either only
 * looked up and cast, or also stored here with a debounced click listener attached. A missing id
 * or a wrong view type throws at the first such view, so later fields stay unset. unbind() nulls
 * every bound field and removes every listener; a second call throws. Both run on the UI thread.
 */
package dalletix.com.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalletix.com.CustomeFont.rimouskisb_Button;
import dalletix.com.CustomeFont.rimouskisb_Edittext;
import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a later unbind() checks this and throws.
   */
  private MyAccountActivity target;

  /**
   * Each of these keeps the view that received a listener, so unbind() can detach it without going
   * through the activity's fields.
   */
  private View backClickView;
  private View birthdayClickView;
  private View logoutClickView;
  private View changepswdClickView;
  private View editClickView;
  private View saveClickView;
  private View heightLabelClickView;
  private View heightRowClickView;
  private View pageClickView;
  private View weightRowClickView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // The decor view is the search root, so the content view must be set before this runs and
    // every id must be in that tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once with both uses named in the description, then cast to ImageView, so one lookup
    // serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBtnSaveback'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Debounced: a second tap on any debounced view is ignored until the main thread posts the
    // re-enable, so onBtnSaveback runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveback();
      }
    });
    // Plain lookups with no listener; each throws IllegalStateException, with the quoted name in
    // its message, if the id is missing or is not a rimouskisb_TextView.
    target.labelFirstName = Utils.findRequiredViewAsType(source, R.id.a, "field 'labelFirstName'", rimouskisb_TextView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_firstName, "field 'tvFirstName'", rimouskisb_Edittext.class);
    target.labelLastName = Utils.findRequiredViewAsType(source, R.id.ab, "field 'labelLastName'", rimouskisb_TextView.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_lastName, "field 'tvLastName'", rimouskisb_Edittext.class);
    target.labelBirthday = Utils.findRequiredViewAsType(source, R.id.c, "field 'labelBirthday'", rimouskisb_TextView.class);
    // The birthday text view is clickable, and taps go to tv_birthday(), not to an edit field.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'tv_birthday'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", rimouskisb_TextView.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_birthday();
      }
    });
    target.labelZipcode = Utils.findRequiredViewAsType(source, R.id.cd, "field 'labelZipcode'", rimouskisb_TextView.class);
    target.tvZipcode = Utils.findRequiredViewAsType(source, R.id.tv_zipcode, "field 'tvZipcode'", rimouskisb_Edittext.class);
    target.labelGender = Utils.findRequiredViewAsType(source, R.id.cdc, "field 'labelGender'", rimouskisb_TextView.class);
    target.labelEmail = Utils.findRequiredViewAsType(source, R.id.e, "field 'labelEmail'", rimouskisb_TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", rimouskisb_Edittext.class);
    // Logout, change-password, edit and save each get their own view field here and their own
    // listener, so each needs its own line in unbind().
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'ontv_logoutClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", rimouskisb_TextView.class);
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_logoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changepswd, "field 'tvChangepswd' and method 'tv_changepswd'");
    target.tvChangepswd = Utils.castView(view, R.id.tv_changepswd, "field 'tvChangepswd'", rimouskisb_TextView.class);
    changepswdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_changepswd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onBtntvEditClick'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", rimouskisb_TextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtntvEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onBtnSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", rimouskisb_Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveClick();
      }
    });
    // The label takes clicks itself and calls onTextXhnageClick.
    view = Utils.findRequiredView(source, R.id.txtLabelHeight, "field 'txtLabelHeight' and method 'onTextXhnageClick'");
    target.txtLabelHeight = Utils.castView(view, R.id.txtLabelHeight, "field 'txtLabelHeight'", rimouskisb_TextView.class);
    heightLabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextXhnageClick();
      }
    });
    // Height and weight values are bound as rimouskisb_TextView without listeners; taps are taken
    // by the row layouts etHeight_rl and etWeight_rl bound below.
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.etHeight, "field 'etHeight'", rimouskisb_TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", rimouskisb_TextView.class);
    // Clicks on the whole height row go to OnHeightClick, so the row, not the value text, is the
    // tap target.
    view = Utils.findRequiredView(source, R.id.etHeight_rl, "field 'etHeight_rl' and method 'OnHeightClick'");
    target.etHeight_rl = Utils.castView(view, R.id.etHeight_rl, "field 'etHeight_rl'", RelativeLayout.class);
    heightRowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnHeightClick();
      }
    });
    // viewClick's listener is kept in pageClickView, and its clicks go to onViewClick.
    view = Utils.findRequiredView(source, R.id.viewClick, "field 'viewClick' and method 'onViewClick'");
    target.viewClick = Utils.castView(view, R.id.viewClick, "field 'viewClick'", LinearLayout.class);
    pageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.etWeight_rl, "field 'etWeight_rl' and method 'OnWeightClick'");
    target.etWeight_rl = Utils.castView(view, R.id.etWeight_rl, "field 'etWeight_rl'", RelativeLayout.class);
    weightRowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnWeightClick();
      }
    });
    // The last two lookups have no listener, so unbind() only nulls their fields.
    target.rl_changepswd = Utils.findRequiredViewAsType(source, R.id.rl_changepswd, "field 'rl_changepswd'", RelativeLayout.class);
    target.provider = Utils.findRequiredViewAsType(source, R.id.provider, "field 'provider'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // Fails on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so any later call stops at the check above.
    this.target = null;

    // Every bound field is nulled, including those without a listener, so the activity holds no
    // view references after teardown.
    target.back = null;
    target.labelFirstName = null;
    target.tvFirstName = null;
    target.labelLastName = null;
    target.tvLastName = null;
    target.labelBirthday = null;
    target.tvBirthday = null;
    target.labelZipcode = null;
    target.tvZipcode = null;
    target.labelGender = null;
    target.labelEmail = null;
    target.tvEmail = null;
    target.tvLogout = null;
    target.tvChangepswd = null;
    target.tvEdit = null;
    target.btnSave = null;
    target.txtLabelHeight = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etHeight_rl = null;
    target.viewClick = null;
    target.etWeight_rl = null;
    target.rl_changepswd = null;
    target.provider = null;

    // Each anonymous listener captures the activity. Setting the listener to null and then
    // dropping the stored view, for all ten views, leaves no path from the views back to the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    changepswdClickView.setOnClickListener(null);
    changepswdClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    heightLabelClickView.setOnClickListener(null);
    heightLabelClickView = null;
    heightRowClickView.setOnClickListener(null);
    heightRowClickView = null;
    pageClickView.setOnClickListener(null);
    pageClickView = null;
    weightRowClickView.setOnClickListener(null);
    weightRowClickView = null;
  }
}
