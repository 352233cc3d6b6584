// Stand-in for CZXing (me.devilsen.czxing, not served here and native): its resource helpers, handed on
// to androidx's ContextCompat.
package me.devilsen.czxing.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return androidx.core.content.ContextCompat.getDrawable(context, drawableRes);
    }
}
