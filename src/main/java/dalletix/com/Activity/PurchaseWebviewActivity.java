/*
 * Shows a device's shop page, the "link" extra, in a WebView; the back row closes the screen.
 */
package dalletix.com.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import dalletix.com.CustomeFont.RimouskiRegular_TextView;
import dalletix.com.R;
import dalletix.com.Server.progresBar;

public class PurchaseWebviewActivity extends Activity {
    LinearLayout back;
    RimouskiRegular_TextView text;
    WebView webview;
    private progresBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.purchasewebview);

        back = (LinearLayout) findViewById(R.id.back);
        text = (RimouskiRegular_TextView) findViewById(R.id.text);
        webview = (WebView) findViewById(R.id.webview);
        progressbar = new progresBar(PurchaseWebviewActivity.this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressbar.Dismiss();
            }
        });
        progressbar.Show();
        webview.loadUrl(getIntent().getStringExtra("link"));
    }
}
