/*
 * Shared opaque ARGB colour constants, parsed once when the class loads, plus a public mutable
 * flag that starts as true.
 */
package app.selravio.flashlight.base;

import android.graphics.Color;

public class ThemeColors {
    /**
     * Six-digit strings parse with full alpha.
     */
    public static final int COLOR_YELLOW = Color.parseColor("#FFFF00");
    public static final int COLOR_GREEN = Color.parseColor("#00FF00");
    public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");
    public static final int COLOR_RED = Color.parseColor("#FF0000");
    public static final int COLOR_BLUE = Color.parseColor("#0099FD");
    public static final int COLOR_PINK = Color.parseColor("#FF3399");

    public static boolean enabled = true;

}
