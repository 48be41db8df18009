/*
 * Finds HelpWebviewActivity's web view and title text and stores them in the activity's fields.
 * The one-argument constructor searches the window's decor view, so setContentView must already
 * have run. Each lookup throws if its id is missing or has another type.
 */
package dalletix.com.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalletix.com.CustomeFont.RimouskiRegular_TextView;
import dalletix.com.R;

/**
 * Binds HelpWebviewActivity's web view and title; unbind() clears them.
 */
public class HelpWebviewActivity_ViewBinding implements Unbinder {
  private HelpWebviewActivity target;

  @UiThread
  public HelpWebviewActivity_ViewBinding(HelpWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpWebviewActivity_ViewBinding(HelpWebviewActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RimouskiRegular_TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpWebviewActivity target = this.target;
    // A second unbind() throws here, before either field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.webview = null;
    target.text = null;
  }
}
