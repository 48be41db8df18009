package dalletix.com.Utils;

import android.app.Activity;
import android.view.View;

/**
 * Hides the system bars and the given views together, and shows them again on exit.
 */
public class FullscreenManager {

	private Activity mContext;

	private View[] views;

	public FullscreenManager(Activity mContext, View... views) {
		this.mContext = mContext;
		this.views = views;
	}

	public void enterFullScreen() {

		// Immersive sticky mode lets a swipe show the bars briefly, after which they hide again
		// without a call back here.
		hideSystemUI(mContext.getWindow().getDecorView());

		for (View v : views) {
			v.setVisibility(View.GONE);
			v.invalidate();
		}

	}

	public void exitFullScreen() {

		// Keeping only LAYOUT_STABLE clears the hide flags while the content keeps the same insets
		// as in fullscreen, so it does not jump.
		showSystemUI(mContext.getWindow().getDecorView());

		for (View v : views) {
			v.setVisibility(View.VISIBLE);
			v.invalidate();
		}
	}

	private void hideSystemUI(View mDecorView) {
		// Set the content to appear under the system bars so that the content
		// doesn't resize when the system bars hide and show.
		mDecorView.setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						// Hide status bar
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						// Hide navigation bar
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}


	private void showSystemUI(final View mDecorView) {

		mDecorView.setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

	}



}
