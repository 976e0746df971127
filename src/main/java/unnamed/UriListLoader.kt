/*
 * Turns a list of package inputs into a share result as a resumable suspend lambda. It reads the
 * first includeSplits and packageSourceKind values from the holder's settings, loads package
 * entries on the IO dispatcher, reports a total to the sink, then collects URIs into one list on
 * IO again. Each suspension point saves the locals it will need into fields and sets label; on
 * resume the when block restores them, and the chain of resumedAt checks skips the stages already
 * done.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation

class UriListLoader(
    val inputList: List<*>,
    val params: PackageHolder,
    continuation: Continuation<Any?>?,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    var total: Int = 0
    var label: Byte = 0
    var scope: Any? = null
    var uris: ArrayList<Any?>? = null
    var format: PackageSourceKind? = null
    var items: List<*>? = null
    var hasGroups: Boolean = false

    override fun invoke(value: Any?, completion: Any?): Any? {
        val sink = value as UriSink?
        return (create(completion as Continuation<Any?>, sink) as UriListLoader).invokeSuspend(Result.success(Unit))
    }

    override fun create(continuation: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val loader = UriListLoader(inputList, params, continuation)
        loader.scope = value
        return loader
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val holder = params
        val settings = holder.settings
        val sink = scope as UriSink?
        val resumedAt = label.toInt()
        val list = inputList
        val suspended = COROUTINE_SUSPENDED
        val uris: ArrayList<Any?>?
        var format: PackageSourceKind? = null
        var hasGroups = false
        var items: List<*>? = null
        var count = 0
        // Holds the value the last suspended call resumed with; the stages below read it as their
        // input.
        var outcome: Any? = result.getOrNull()

        // Restore the state saved before the last suspension
        when (resumedAt) {
            0 -> {
                ResultValues.throwOnFailure(result)
                // Empty input ends at once with NothingToShare, before any setting is read.
                if (list.isEmpty()) {
                    throw EarlyResultException(NothingToShare)
                }
                // This one list is shared across all stages and is filled by the final collection
                // step.
                uris = ArrayList()
                val splitsSetting = settings.includeSplits
                scope = sink
                this.uris = uris
                label = 1
                // FlowHelpers.first yields the setting's first value or the suspension marker;
                // label 1 is set beforehand so a resume lands in the right case.
                outcome = FlowHelpers.first(splitsSetting, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> {
                uris = this.uris
                ResultValues.throwOnFailure(result)
            }
            2 -> {
                hasGroups = this.hasGroups
                uris = this.uris
                ResultValues.throwOnFailure(result)
            }
            3 -> {
                hasGroups = this.hasGroups
                format = this.format
                uris = this.uris
                ResultValues.throwOnFailure(result)
            }
            4 -> {
                count = total
                hasGroups = this.hasGroups
                items = this.items
                format = this.format
                uris = this.uris
                ResultValues.throwOnFailure(result)
            }
            5 -> {
                uris = this.uris
                ResultValues.throwOnFailure(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        if (resumedAt <= 1) {
            // The first includeSplits value decides how the total is counted and is also passed to
            // the collector.
            hasGroups = outcome as Boolean
            val formatSetting = settings.packageSourceKind
            scope = sink
            this.uris = uris
            this.hasGroups = hasGroups
            label = 2
            outcome = FlowHelpers.first(formatSetting, this)
            if (outcome === suspended) {
                return suspended
            }
        }

        if (resumedAt <= 2) {
            format = outcome as PackageSourceKind?
            val dispatcher = Dispatchers.IO
            // PackageTask builds the entry list off the main thread on Dispatchers.IO; its result
            // becomes items.
            val task = PackageTask(list, holder, 7.toByte())
            scope = sink
            this.uris = uris
            this.format = format
            this.hasGroups = hasGroups
            label = 3
            outcome = ContextSwitcher.withContext(dispatcher, task, this)
            if (outcome === suspended) {
                return suspended
            }
        }

        if (resumedAt <= 3) {
            items = outcome as List<*>?
            if (hasGroups) {
                // Each entry counts once plus once per split path
                count = 0
                for (entry in items!!) {
                    val paths = (entry as PackageEntry).splitSourceDirs
                    // For two entries, one with three split dirs and one with null, the total is
                    // (3 + 1) + (0 + 1) = 5.
                    count = count + (paths?.size ?: 0) + 1
                }
            } else {
                // Without splits the total is simply the input size, not the loaded entry count.
                count = list.size
            }
            val progress = ProgressState(count, 2.toByte())
            scope = sink
            this.uris = uris
            this.format = format
            this.items = items
            this.hasGroups = hasGroups
            // total keeps the count across the report suspension, and label 4 restores it.
            total = count
            label = 4
            // report's own answer says whether it suspended.
            if (sink!!.report(progress, this) === suspended) {
                return suspended
            }
        }

        if (resumedAt <= 4) {
            val dispatcher = Dispatchers.IO
            @Suppress("UNCHECKED_CAST")
            val collector: suspend CoroutineScope.() -> Unit = {
                collectPackageUris(items as List<PackageEntry>, hasGroups, holder, sink!!, format!!, uris as ArrayList<Uri>)
            }
            // The collector has captured these values as locals, so the scope, format and items
            // are cleared before it runs; only uris, hasGroups and total stay set.
            scope = null
            this.uris = uris
            this.format = null
            this.items = null
            this.hasGroups = hasGroups
            total = count
            label = 5
            // After the collector returns, with or without a resume at label 5, the method goes on
            // to build the share result.
            if (ContextSwitcher.withContext(dispatcher, collector, this) === suspended) {
                return suspended
            }
        }

        // Exactly one URI gives SingleApkShare. Zero or several give MultipleApkShare.
        if (uris!!.size == 1) {
            return SingleApkShare(uris[0] as Uri)
        }
        @Suppress("UNCHECKED_CAST")
        return MultipleApkShare(uris as ArrayList<Uri>)
    }
}
