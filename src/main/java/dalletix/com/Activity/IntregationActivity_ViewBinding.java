/*
 * Connects the activity's annotated fields and click handlers to its views. The constructor finds
 * each view by ID under a source view, stores it in the activity's field and attaches debounced
 * listeners that call the switch, back and read handlers. unbind clears those fields and listeners
 * so the activity no longer holds the views.
 */
package dalletix.com.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalletix.com.R;

public class IntregationActivity_ViewBinding implements Unbinder {
  private IntregationActivity target;

  private View googlefitClickView;

  private View backClickView;

  private View readFitnessClickView;

  @UiThread
  public IntregationActivity_ViewBinding(IntregationActivity target) {
    // Uses the window's decor view as the source, so it only finds views after setContentView has
    // run, as it has when onCreate calls ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntregationActivity_ViewBinding(final IntregationActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an ID is missing from the layout, and the string names the
    // field in that error.
    target.imageApplehealth = Utils.findRequiredViewAsType(source, R.id.ab, "field 'imageApplehealth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sw_googlefit, "field 'swGooglefit' and method 'sw_googlefit'");
    target.swGooglefit = Utils.castView(view, R.id.sw_googlefit, "field 'swGooglefit'", Switch.class);
    googlefitClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous click is
    // still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sw_googlefit();
      }
    });
    target.imageGooglefit = Utils.findRequiredViewAsType(source, R.id.a, "field 'imageGooglefit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBtnSaveback'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveback();
      }
    });
    target.swApplehealth = Utils.findRequiredViewAsType(source, R.id.sw_applehealth, "field 'swApplehealth'", Switch.class);
    view = Utils.findRequiredView(source, R.id.aaa, "field 'textReadFitness' and method 'readFitnessData'");
    target.textReadFitness = Utils.castView(view, R.id.aaa, "field 'textReadFitness'", TextView.class);
    readFitnessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readFitnessData();
      }
    });
  }

  /**
   * A second call throws, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntregationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageApplehealth = null;
    target.swGooglefit = null;
    target.imageGooglefit = null;
    target.back = null;
    target.swApplehealth = null;
    target.textReadFitness = null;

    // The saved click views make it possible to detach the listeners, which would otherwise keep a
    // reference to the activity.
    googlefitClickView.setOnClickListener(null);
    googlefitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    readFitnessClickView.setOnClickListener(null);
    readFitnessClickView = null;
  }
}
