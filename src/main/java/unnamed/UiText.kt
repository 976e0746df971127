/*
 * Resolves its text only when a Resources is given, so each call follows the resources passed in
 * at that time.
 */
package unnamed

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * A text shown in the UI, kept as a string resource and its format arguments until it is shown.
 */
class UiText(@JvmField @StringRes val resId: Int, @JvmField val args: Array<Any>) {
    /** The compiled form of the call with its optional arguments left at their defaults. */
    constructor(@StringRes resId: Int, args: Array<Any>, defaults: Int) : this(resId, args)

    /**
     * args are spread as the format arguments of getString, and each call formats them again.
     */
    fun asString(resources: Resources): String = resources.getString(resId, *args)
}
