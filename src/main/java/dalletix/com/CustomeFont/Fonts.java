package dalletix.com.CustomeFont;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's fonts, read from the assets once each and shared by every view that uses them.
 */
class Fonts {

    private static final Map<String, Typeface> loaded = new HashMap<>();

    static synchronized Typeface get(Context context, String file) {
        Typeface typeface = loaded.get(file);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + file);
            loaded.put(file, typeface);
        }
        return typeface;
    }
}
