package dalletix.com.CustomeFont;

import android.content.Context;
import android.graphics.Typeface;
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
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Rimouski_Regular.ttf"));
    }
}
