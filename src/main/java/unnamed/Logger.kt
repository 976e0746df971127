/*
 * Sends warnings and errors to Timber, tagged with the most recently set tag, or untagged while
 * none has been set.
 */
package unnamed

import timber.log.Timber

/** The app's logging facade: messages and errors go to Timber under the tag set last. */
class Logger {
    /**
     * Volatile, so a tag set on one thread is seen by log calls on other threads.
     */
    @Volatile
    private var tag: String? = null

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun log(message: String) {
        // Read once into a local, so a concurrent setTag cannot change the tag between the null
        // check and its use.
        val tag = tag
        if (tag != null) Timber.tag(tag).w(message) else Timber.w(message)
    }

    fun log(error: Throwable) {
        val tag = tag
        if (tag != null) Timber.tag(tag).e(error) else Timber.e(error)
    }
}
