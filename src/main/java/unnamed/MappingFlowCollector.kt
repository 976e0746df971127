/*
 * Converts each value arriving from an upstream flow into the form a downstream collector expects,
 * using one conversion picked by a byte code fixed at construction. The conversions filter lists
 * by element type, rebuild list items into detail or config records, unwrap DataStore state, parse
 * strings into a Uri, an enum or an Int, and replace null preference values with defaults. Each
 * emit passes at most one result to the delegate and suspends until the delegate returns. The
 * instance holds only its two constructor values, so one collector serves a single mapping for its
 * whole life.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.Uri
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.UnInitialized
import kotlinx.coroutines.flow.FlowCollector

/** Maps each collected value according to [kind] and forwards the result to [delegate]. */
class MappingFlowCollector(
    @JvmField val delegate: FlowCollector<Any?>,
    @JvmField val kind: Byte
) : FlowCollector<Any?> {

    /**
     * Casts to generic types such as List<ListItem> or Set<String?> check only the raw class at
     * runtime, so an element of the wrong type fails later where it is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The kind picks one fixed mapping, and any value outside 0..28 goes to the final Boolean
        // branch. A value of the wrong type throws ClassCastException instead of being skipped.
        when (kind.toInt()) {
            0 -> {
                val it = value as ItemsHolder
                // Only ImageItem elements survive, in their original order: a list of ImageItem,
                // another type and ImageItem emits two items.
                val images = it.items.filterIsInstance<ImageItem>()
                delegate.emit(images)
            }
            1 -> {
                val it = value as AppListState
                val items = it.items
                // With three items and two selected this emits (false, 2); with all three selected
                // it emits (true, 3).
                val selectedCount = items.count(ListEntry::isSelected)
                // An empty list gives false even though 0 == 0, so "all selected" needs at
                // least one item.
                val allSelected = items.isNotEmpty() && selectedCount == items.size
                delegate.emit(allSelected to selectedCount)
            }
            2 -> {
                val it = value as Number
                // Any Number subtype works, so 45 or 45.0 both become 0.45f.
                delegate.emit(it.toFloat() / 100f)
            }
            3 -> {
                // ReadException rethrows its stored failure out of emit to whoever collects the
                // flow, and Data forwards its unwrapped value.
                val it = value as DataStoreState<Any?>
                when (it) {
                    is ReadException<*> -> {
                        throw it.readException
                    }
                    is Data<*> -> {
                        delegate.emit(it.value)
                    }
                    is UnInitialized, is Final<*> -> {
                        // error() throws IllegalStateException, so these two states end collection
                        // instead of emitting.
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
            }
            4 -> {
                // A null item is forwarded as null rather than skipped, and the item's loaded flag
                // becomes isProcessed.
                val source = value as ListItem?
                delegate.emit(
                    source?.let {
                        SavedApkDetails(
                            uri = it.fileUri,
                            fileName = it.fileName,
                            fileType = it.fileType,
                            lastModified = it.fileLastModified,
                            size = it.fileSize,
                            appName = it.appName,
                            appPackageName = it.appPackageName,
                            appIcon = it.appIcon,
                            versionName = it.appVersionName,
                            versionCode = it.appVersionCode,
                            minSdk = it.appMinSdkVersion,
                            targetSdk = it.appTargetSdkVersion,
                            isProcessed = it.loaded
                        )
                    }
                )
            }
            5 -> {
                val it = value as List<ListItem>
                // Each ListItem gives exactly one ConfigItem in the same order, carrying only the
                // file and app identity fields plus size.
                val items = it.map {
                    ConfigItem(
                        uri = it.fileUri,
                        fileName = it.fileName,
                        appName = it.appName,
                        appPackageName = it.appPackageName,
                        appIcon = it.appIcon,
                        versionName = it.appVersionName,
                        versionCode = it.appVersionCode,
                        size = it.fileSize
                    )
                }
                delegate.emit(items.toList())
            }
            6 -> {
                val it = value as List<ConfigItem>
                // toList emits a new list, so later changes to a mutable source list do not alter
                // what was emitted.
                delegate.emit(it.toList())
            }
            7 -> {
                // Null emits null, and since this when is an expression with no else branch, every
                // LoadState subtype needs a branch here.
                delegate.emit((value as LoadState?)?.let {
                    when (it) {
                        is LoadIdle -> IdleValue
                        is LoadActive -> ActiveValue(it.value)
                        is LoadFailed -> FailedValue(it.value)
                        is LoadDetailed -> DetailedValue(
                            repos = it.repos,
                            total = it.total,
                            complete = it.complete,
                            reason = it.reason
                        )
                        is LoadEmpty -> EmptyValue
                    }
                })
            }
            8 -> {
                (value as? MarkerSg)?.let { delegate.emit(it) }
            }
            9 -> {
                delegate.emit((value as List<*>).filterIsInstance<SystemApp>())
            }
            10 -> {
                delegate.emit((value as List<*>).filterIsInstance<UpdatedSystemApp>())
            }
            11 -> {
                delegate.emit((value as List<*>).filterIsInstance<UserApp>())
            }
            12 -> {
                // Null stays null and is not handed to Uri.parse.
                val it = value as String?
                delegate.emit(it?.let(Uri::parse))
            }
            13 -> {
                val it = value as Set<String?>?
                delegate.emit(it ?: emptySet<String?>())
            }
            14 -> {
                delegate.emit((value as Set<String?>?) ?: setOf("0:name"))
            }
            15 -> {
                delegate.emit(
                    (value as String?)?.let { key -> SortOrder.entries.firstOrNull { it.name == key } }
                        ?: SortOrder.SORT_BY_LAST_MODIFIED_DESC
                )
            }
            16 -> {
                val checked = value as Boolean?
                delegate.emit(checked ?: true)
            }
            17 -> {
                val entry = value as String?
                val action = SaveAction.entries.firstOrNull { it.key == entry } ?: SaveAction.SAVE
                delegate.emit(action)
            }
            18 -> {
                val entry = value as String?
                val action = SaveAction.entries.firstOrNull { it.key == entry } ?: SaveAction.SHARE
                delegate.emit(action)
            }
            19 -> {
                // The Boolean branches differ only in their default for null: true for 16, 22, 25
                // and 26, and false for 19, 21, 23, 27, 28 and the else branch.
                delegate.emit((value as Boolean?) ?: false)
            }
            20 -> {
                // The cast accepts only Float, so a stored Double would throw instead of being
                // converted.
                delegate.emit((value as Float?) ?: 32.0f)
            }
            21 -> {
                delegate.emit((value as Boolean?) ?: false)
            }
            22 -> {
                delegate.emit((value as Boolean?) ?: true)
            }
            23 -> {
                delegate.emit((value as Boolean?) ?: false)
            }
            24 -> {
                val stored = value as String?
                val position = stored?.toInt() ?: -1
                delegate.emit(position)
            }
            25 -> {
                delegate.emit((value as Boolean?) ?: true)
            }
            26 -> {
                delegate.emit((value as Boolean?) ?: true)
            }
            27 -> {
                delegate.emit((value as Boolean?) ?: false)
            }
            28 -> {
                delegate.emit((value as Boolean?) ?: false)
            }
            else -> {
                delegate.emit((value as Boolean?) ?: false)
            }
        }
    }
}
