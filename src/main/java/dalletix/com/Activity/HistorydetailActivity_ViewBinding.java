/*
 * Connects HistorydetailActivity's view fields to the views found under a source view, and
 * forwards clicks on back, rl_bpm, rl_pulse, rl_weight and export to the activity's handler
 * methods. Each lookup checks that the view exists and has the declared type, so a layout missing
 * one of these ids fails during construction rather than later. The instance keeps the target and
 * the five clickable views; unbind() reverses everything and can run only once. The binding must
 * be created after the activity has set its content view, because all lookups run in the
 * constructor.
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

import com.baoyz.swipemenulistview.SwipeMenuListView;

import dalletix.com.CustomeFont.RimouskiRegular_TextView;
import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;

public class HistorydetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value marks a binding that is already
   * unbound.
   */
  private HistorydetailActivity target;

  /**
   * The five views that get click listeners are kept here so unbind() can detach those listeners
   * later; views without a listener are not stored.
   */
  private View backClickView;

  private View bpmClickView;

  private View pulseClickView;

  private View weightClickView;

  private View exportClickView;

  @UiThread
  public HistorydetailActivity_ViewBinding(HistorydetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's current
    // content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistorydetailActivity_ViewBinding(final HistorydetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    // castView checks that the found view is an ImageView before it is assigned to target.back.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls target.back()
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Same pattern as back: the row is required, cast, stored for unbind() and wired to
    // target.onrl_bpm().
    view = Utils.findRequiredView(source, R.id.rl_bpm, "field 'rlBpm' and method 'onrl_bpm'");
    target.rlBpm = Utils.castView(view, R.id.rl_bpm, "field 'rlBpm'", RelativeLayout.class);
    bpmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_bpm();
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and type
    // check in one call and keeps no extra reference.
    target.tvBpm = Utils.findRequiredViewAsType(source, R.id.tv_bpm, "field 'tvBpm'", RimouskiRegular_TextView.class);
    // The pulse row is wired the same way and calls target.onrl_pulse() on click.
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
    // The weight row is wired the same way and calls target.onrl_weight() on click.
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
    // Same required, typed lookup for the summary and history views; a wrong type in the layout
    // fails here.
    target.tvLabelMonth = Utils.findRequiredViewAsType(source, R.id.a, "field 'tvLabelMonth'", rimouskisb_TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", rimouskisb_TextView.class);
    target.txtavrg = Utils.findRequiredViewAsType(source, R.id.txtavrg, "field 'txtavrg'", rimouskisb_TextView.class);
    target.tvAvrg = Utils.findRequiredViewAsType(source, R.id.tv_avrg, "field 'tvAvrg'", rimouskisb_TextView.class);
    target.llPlus = Utils.findRequiredViewAsType(source, R.id.llPlus, "field 'llPlus'", LinearLayout.class);
    target.textpulse = Utils.findRequiredViewAsType(source, R.id.textpulse, "field 'textpulse'", rimouskisb_TextView.class);
    target.textpulseValue = Utils.findRequiredViewAsType(source, R.id.textpulseValue, "field 'textpulseValue'", rimouskisb_TextView.class);
    target.tvLabelEntries = Utils.findRequiredViewAsType(source, R.id.d, "field 'tvLabelEntries'", rimouskisb_TextView.class);
    target.tvEntries = Utils.findRequiredViewAsType(source, R.id.tv_entries, "field 'tvEntries'", rimouskisb_TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", rimouskisb_TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", rimouskisb_TextView.class);
    target.llPrresure = Utils.findRequiredViewAsType(source, R.id.ll_prresure, "field 'llPrresure'", LinearLayout.class);
    target.tvPresure = Utils.findRequiredViewAsType(source, R.id.tv_presure, "field 'tvPresure'", rimouskisb_TextView.class);
    target.tvHintpressure = Utils.findRequiredViewAsType(source, R.id.tv_hintpressure, "field 'tvHintpressure'", rimouskisb_TextView.class);
    target.llPulse = Utils.findRequiredViewAsType(source, R.id.ll_pulse, "field 'llPulse'", LinearLayout.class);
    target.tvAvpulse = Utils.findRequiredViewAsType(source, R.id.tv_avpulse, "field 'tvAvpulse'", rimouskisb_TextView.class);
    target.tvHintpulse = Utils.findRequiredViewAsType(source, R.id.tv_hintpulse, "field 'tvHintpulse'", rimouskisb_TextView.class);
    target.llEntry = Utils.findRequiredViewAsType(source, R.id.ll_entry, "field 'llEntry'", LinearLayout.class);
    target.tvEntry = Utils.findRequiredViewAsType(source, R.id.tv_entry, "field 'tvEntry'", rimouskisb_TextView.class);
    target.tvHintentry = Utils.findRequiredViewAsType(source, R.id.tv_hintentry, "field 'tvHintentry'", rimouskisb_TextView.class);
    // The history list must be a SwipeMenuListView, otherwise the type check fails.
    target.listHistory = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'listHistory'", SwipeMenuListView.class);
    target.errordata = Utils.findRequiredViewAsType(source, R.id.errordata, "field 'errordata'", RimouskiRegular_TextView.class);
    // Export is the last clickable view; it calls target.onExportClick() through the same
    // debouncing listener.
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

  @Override
  @CallSuper
  public void unbind() {
    // A local copy of target is taken so this binding's own field can be cleared before the
    // activity's fields are nulled.
    HistorydetailActivity target = this.target;
    // A second unbind() call finds target already null and throws, so each binding is unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field this binding assigned is set back to null, so the activity no longer holds these
    // views after unbinding.
    target.back = null;
    target.rlBpm = null;
    target.tvBpm = null;
    target.rlPulse = null;
    target.tvPulse = null;
    target.rlWeight = null;
    target.tvWeight = null;
    target.tvLabelMonth = null;
    target.tvDate = null;
    target.txtavrg = null;
    target.tvAvrg = null;
    target.llPlus = null;
    target.textpulse = null;
    target.textpulseValue = null;
    target.tvLabelEntries = null;
    target.tvEntries = null;
    target.llDate = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.llPrresure = null;
    target.tvPresure = null;
    target.tvHintpressure = null;
    target.llPulse = null;
    target.tvAvpulse = null;
    target.tvHintpulse = null;
    target.llEntry = null;
    target.tvEntry = null;
    target.tvHintentry = null;
    target.listHistory = null;
    target.errordata = null;
    target.export = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target activity; the stored view references are then cleared as well.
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
