/*
 * Gives the text view the Rimouski_Regular.ttf typeface. init() runs in every constructor, so a
 * view inflated from XML and one built in code look the same.
 */
package dalletix.com.CustomeFont;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the app's font, Rimouski_Regular.ttf.
 */
public class RimouskiRegular_TextView extends TextView {

    public RimouskiRegular_TextView(Context context) {
        super(context);
        init();
    }

    public RimouskiRegular_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RimouskiRegular_TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Fonts.get loads fonts/Rimouski_Regular.ttf from the assets once and then returns the
        // cached typeface.
        setTypeface(Fonts.get(getContext(), "Rimouski_Regular.ttf"));
    }
}
