/*
 * Copies a progress state with its name set to the entry's label; every other field keeps its
 * value.
 */
package unnamed

/** Shows [entry] as the app being worked on; no progress shown stays none. */
class CurrentAppUpdate(private val entry: PackageEntry) : (ProgressState?) -> ProgressState? {
    override fun invoke(state: ProgressState?): ProgressState? = state?.copy(name = entry.label)
}
