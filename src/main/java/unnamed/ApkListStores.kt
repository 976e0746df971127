/*
 * Two holders that only keep a Context for reading files and APK details.
 */
package unnamed

import android.content.Context

// What the saved-APK list is given for reading files and APK details; both work through the context.

class FileStore(@JvmField val context: Context)

class ApkInfoRepository(@JvmField val context: Context)
