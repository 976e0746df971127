/*
 * Lets an enum of option choices give its stored name and a label read through a Context.
 */
package unnamed

import android.content.Context

/** One choice of an option preference (an enum constant): its stored name and the label shown for it. */
interface PreferenceOption {
    fun getName(): String

    fun label(context: Context): CharSequence?
}
