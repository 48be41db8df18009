/*
 * Gives the button the Rimouski_sb.ttf typeface. init() runs in every constructor, so a button
 * inflated from XML and one built in code look the same.
 */
package dalletix.com.CustomeFont;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button in the app's font, Rimouski_sb.ttf.
 */
public class rimouskisb_Button extends Button {

    public rimouskisb_Button(Context context) {
        super(context);
        init();
    }

    public rimouskisb_Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public rimouskisb_Button(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Fonts.get loads fonts/Rimouski_sb.ttf from the assets once and then returns the cached
        // typeface.
        setTypeface(Fonts.get(getContext(), "Rimouski_sb.ttf"));
    }
}
