/*
 * Shows a device's shop page, the "link" extra: WebviewActivity's screen under the title "Shop",
 * which names none of its own pages, with the link loaded in its WebView.
 */
package dalletix.com.Activity;

import android.os.Bundle;

import dalletix.com.Utils.Globals;

public class PurchaseWebviewActivity extends WebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Globals.Value = "Shop";
        super.onCreate(savedInstanceState);
        webview.loadUrl(getIntent().getStringExtra("link"));
    }
}
