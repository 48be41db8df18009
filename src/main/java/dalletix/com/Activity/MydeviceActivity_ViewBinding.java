/*
 * Connects MydeviceActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that link in unbind. The constructor finds each required view id under source, casts it
 * to the field's type and assigns it. For the back, rl_ecg and rl_bpm views it also installs
 * debouncing listeners that call cickeback, cickecgdlt and cickbpm. Those three views are kept in
 * fields so that unbind can detach their listeners after it clears every target field.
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

import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;

public class MydeviceActivity_ViewBinding implements Unbinder {
   private MydeviceActivity target;

  /**
   * The three views that carry click listeners, kept only so that unbind can remove them.
   */
  private View backClickView;

  private View ecgClickView;

  private View bpmClickView;

  @UiThread
   public MydeviceActivity_ViewBinding(MydeviceActivity target) {
     // Uses the window's decor view as the search root, so ids anywhere in the activity's content
     // can be found.
     this(target, target.getWindow().getDecorView());
   }

  @UiThread
   public MydeviceActivity_ViewBinding(final MydeviceActivity target, View source) {
     this.target = target;

     View view;
     // findRequiredView throws, citing the given description, if the id is absent, so a layout
     // without one of these ids fails at bind time rather than later through a null field.
     view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'cickeback'");
     target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
     backClickView = view;
     // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so
     // a quick double tap on a view runs its handler once.
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View p0) {
         target.cickeback();
       }
     });
     target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", rimouskisb_TextView.class);
     target.faliure = Utils.findRequiredViewAsType(source, R.id.faliure, "field 'faliure'", rimouskisb_TextView.class);
     target.faliurea = Utils.findRequiredViewAsType(source, R.id.faliurea, "field 'faliurea'", LinearLayout.class);
     target.llBpm = Utils.findRequiredViewAsType(source, R.id.ll_bpm, "field 'llBpm'", LinearLayout.class);
     target.textbpm = Utils.findRequiredViewAsType(source, R.id.textbpm, "field 'textbpm'", rimouskisb_TextView.class);
     target.bpmicn = Utils.findRequiredViewAsType(source, R.id.bpmicn, "field 'bpmicn'", ImageView.class);
     target.bpmName = Utils.findRequiredViewAsType(source, R.id.bpm_name, "field 'bpmName'", rimouskisb_TextView.class);
     target.llEcg = Utils.findRequiredViewAsType(source, R.id.ll_ecg, "field 'llEcg'", LinearLayout.class);
     view = Utils.findRequiredView(source, R.id.rl_ecg, "field 'rl_ecg' and method 'cickecgdlt'");
     target.rl_ecg = Utils.castView(view, R.id.rl_ecg, "field 'rl_ecg'", RelativeLayout.class);
     ecgClickView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View p0) {
         target.cickecgdlt();
       }
     });
     view = Utils.findRequiredView(source, R.id.rl_bpm, "field 'rl_bpm' and method 'cickbpm'");
     target.rl_bpm = Utils.castView(view, R.id.rl_bpm, "field 'rl_bpm'", RelativeLayout.class);
     bpmClickView = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View p0) {
         target.cickbpm();
       }
     });
     target.textecg = Utils.findRequiredViewAsType(source, R.id.textecg, "field 'textecg'", rimouskisb_TextView.class);
     target.ecgicn = Utils.findRequiredViewAsType(source, R.id.ecgicn, "field 'ecgicn'", ImageView.class);
     target.ecgdlt = Utils.findRequiredViewAsType(source, R.id.ecgdlt, "field 'ecgdlt'", ImageView.class);
     target.bpmdlt = Utils.findRequiredViewAsType(source, R.id.bpmdlt, "field 'bpmdlt'", ImageView.class);
     target.ecgName = Utils.findRequiredViewAsType(source, R.id.ecg_name, "field 'ecgName'", rimouskisb_TextView.class);
   }

  @Override
  @CallSuper
   public void unbind() {
     MydeviceActivity target = this.target;
     // The target is cleared before the fields, so a second unbind reaches this check and throws.
     if (target == null) throw new IllegalStateException("Bindings already cleared.");
     this.target = null;

    target.back = null;
    target.text = null;
    target.faliure = null;
    target.faliurea = null;
    target.llBpm = null;
    target.textbpm = null;
    target.bpmicn = null;
    target.bpmName = null;
    target.llEcg = null;
    target.rl_ecg = null;
    target.rl_bpm = null;
    target.textecg = null;
    target.ecgicn = null;
    target.ecgdlt = null;
    target.bpmdlt = null;
    target.ecgName = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    backClickView.setOnClickListener(null);
    backClickView = null;
    ecgClickView.setOnClickListener(null);
    ecgClickView = null;
    bpmClickView.setOnClickListener(null);
    bpmClickView = null;
  }
}
