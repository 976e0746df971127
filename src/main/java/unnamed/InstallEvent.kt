/*
 * Event and error types for the install flow, sealed so that a when over them can be exhaustive. A
 * run goes from InstallStarted through progress to an InstallFinished subtype. The InstallError
 * subtypes record which stage the exception came from.
 */
package unnamed

import android.net.Uri

/** What the installer reports while an APK or a split-APK archive is installed. */
sealed class InstallEvent

/** An install of the file at [uri] has started. */
class InstallStarted(@JvmField val uri: Uri) : InstallEvent()

/** [fraction] (0..1) of [name] has been written to the install session. */
class InstallProgress(@JvmField val name: String?, @JvmField val fraction: Float) : InstallEvent()

/** The install has ended, one way or another. */
sealed class InstallFinished : InstallEvent()

/**
 * The install failed; packageName and uri may each be null, and error carries the cause.
 */
class InstallFailed(@JvmField val packageName: String?, @JvmField val uri: Uri?, @JvmField val error: InstallError) : InstallFinished()

/**
 * The install went through; either field may be null.
 */
class InstallCompleted(@JvmField val packageName: String?, @JvmField val uri: Uri?) : InstallFinished()

/** The file was handed to the system installer (a plain VIEW install), which reports nothing back. */
class InstallLaunched : InstallFinished()

/** Why an install failed: opening the session, copying the APKs into it, committing it, or anything else. */
sealed class InstallError(@JvmField val exception: Throwable) {
    /**
     * Returns the same object as exception, for callers that prefer a method.
     */
    fun throwable(): Throwable = exception
}

/**
 * install's catch wraps any exception that ends the install flow in this type.
 */
class SessionError(exception: Throwable) : InstallError(exception)

/**
 * reportFailure uses this type for an IOException raised while copying APKs.
 */
class StreamError(exception: Throwable) : InstallError(exception)

/**
 * reportFailure uses this type for any exception other than an IOException, such as a
 * SecurityException on commit.
 */
class CommitError(exception: Throwable) : InstallError(exception)

class OtherError(exception: Throwable) : InstallError(exception)
