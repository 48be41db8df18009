/*
 * Shows one of three fixed pages chosen by the shared Globals.Value title: the title label is set
 * from it and the matching address is loaded into a WebView with JavaScript enabled. The custom
 * client shows the progress bar when it is created and dismisses it whenever a page finishes. The
 * back row closes the screen. The annotated fields are filled by ButterKnife.bind, so they are
 * usable only after that call.
 */
package dalletix.com.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dalletix.com.CustomeFont.RimouskiRegular_TextView;
import dalletix.com.R;
import dalletix.com.Server.ApiClient;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.Globals;

public class WebviewActivity extends Activity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.text)
    RimouskiRegular_TextView text;
    @BindView(R.id.webview)
    WebView webview;
    private progresBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.webview);

        ButterKnife.bind(this);

        progressbar = new progresBar(WebviewActivity.this);

        // Globals.Value must already be set by the calling screen; it is used both as the title
        // and as the page key.
        text.setText(Globals.Value);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new AppWebViewClients());
        // Titles are compared ignoring case. A value matching none of the three loads nothing.
        if (Globals.Value.equalsIgnoreCase("Terms & Conditions")){
            webview.loadUrl(ApiClient.BASE_URL + "termsandconditions");
        }else if (Globals.Value.equalsIgnoreCase("Privacy Policy")){
            webview.loadUrl(ApiClient.BASE_URL + "privacy_policy");
        }else if (Globals.Value.equalsIgnoreCase("Help")){
            webview.loadUrl("https://www.support.example/pages/contact-us");
        }

    }

    public class AppWebViewClients extends WebViewClient {
        /**
         * The client is built before loadUrl, so the progress bar is already showing when loading
         * starts.
         */
        public AppWebViewClients(){
            progressbar.Show();
        }

        /**
         * Keeps every followed link inside this WebView instead of passing it to another app;
         * returning true marks the navigation as handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished runs for each navigation, so each followed link dismisses the bar
            // again.
            progressbar.Dismiss();
        }
    }

    @OnClick(R.id.back)
    void onClickBack(){
        finish();
    }
}
