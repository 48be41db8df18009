package dalletix.com.Server;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A modal spinner shown while a request runs; Show and Dismiss may each be called more than once.
 */
public class progresBar {

    private Dialog dialog;

    public progresBar(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void Show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void Dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
