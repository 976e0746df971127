/*
 * Keeps a view and fetches the InputMethodManager from the view's context on every call.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager

/** The view a stylus handwriting session starts on, with its input method manager. */
class HandwritingDelegate(@JvmField val view: View) {
    /**
     * The !! throws NullPointerException if the context returns no such service.
     */
    fun inputMethodManager(): InputMethodManager =
        view.context.getSystemService(InputMethodManager::class.java)!!
}
