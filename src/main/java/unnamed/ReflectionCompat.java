/*
 * Static holder for a flag marking API 27 or later, read once at class load, plus a cached
 * reflective Method and a flag recording a failed lookup.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {
    public static final boolean isApi27OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static boolean lookupFailed;
    public static Method cachedMethod;
}
