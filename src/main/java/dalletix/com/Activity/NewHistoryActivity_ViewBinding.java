/*
 * Connects NewHistoryActivity's @BindView fields and @OnClick methods to views in its layout, and
 * undoes this in unbind. The constructor finds each id in a source view and casts it to the
 * field's type. For the five clickable views, it installs a debouncing listener that calls the
 * matching activity method. Those five views are kept in fields so unbind can remove their
 * listeners after it clears the activity's view fields.
 */
package dalletix.com.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalletix.com.CustomeFont.RimouskiRegular_TextView;
import dalletix.com.R;

public class NewHistoryActivity_ViewBinding implements Unbinder {
  private NewHistoryActivity target;

  private View backClickView;

  private View bpmClickView;

  private View pulseClickView;

  private View weightClickView;

  private View exportClickView;

  /**
   * The window's decor view is used as the source, so ids are searched in the whole content set by
   * setContentView.
   */
  @UiThread
  public NewHistoryActivity_ViewBinding(NewHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHistoryActivity_ViewBinding(final NewHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBtnSaveback'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap runs onBtnSaveback
    // once rather than toggling the drawer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveback();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bpm, "field 'rlBpm' and method 'onrl_bpm'");
    target.rlBpm = Utils.castView(view, R.id.rl_bpm, "field 'rlBpm'", RelativeLayout.class);
    bpmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_bpm();
      }
    });
    // Views without click methods are found and cast in a single call, and no reference is kept
    // here for unbinding.
    target.tvBpm = Utils.findRequiredViewAsType(source, R.id.tv_bpm, "field 'tvBpm'", RimouskiRegular_TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pulse, "field 'rlPulse' and method 'onrl_pulse'");
    target.rlPulse = Utils.castView(view, R.id.rl_pulse, "field 'rlPulse'", RelativeLayout.class);
    pulseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_pulse();
      }
    });
    target.tvPulse = Utils.findRequiredViewAsType(source, R.id.tv_pulse, "field 'tvPulse'", RimouskiRegular_TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onrl_weight'");
    target.rlWeight = Utils.castView(view, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    weightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_weight();
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", RimouskiRegular_TextView.class);
    target.listHistory = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'listHistory'", ListView.class);
    target.errordata = Utils.findRequiredViewAsType(source, R.id.errordata, "field 'errordata'", RimouskiRegular_TextView.class);
    view = Utils.findRequiredView(source, R.id.export, "field 'export' and method 'onExportClick'");
    target.export = Utils.castView(view, R.id.export, "field 'export'", ImageView.class);
    exportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExportClick();
      }
    });
  }

  /**
   * Bindings can be cleared once only: a second call finds target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.back = null;
    target.rlBpm = null;
    target.tvBpm = null;
    target.rlPulse = null;
    target.tvPulse = null;
    target.rlWeight = null;
    target.tvWeight = null;
    target.listHistory = null;
    target.errordata = null;
    target.export = null;

    // Removing the listeners matters because each anonymous listener captured the activity as
    // target. Afterwards these views no longer reference it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    bpmClickView.setOnClickListener(null);
    bpmClickView = null;
    pulseClickView.setOnClickListener(null);
    pulseClickView = null;
    weightClickView.setOnClickListener(null);
    weightClickView = null;
    exportClickView.setOnClickListener(null);
    exportClickView = null;
  }
}
