/*
 * Returns a copy of the state with progress one higher, so 2f becomes 3f.
 */
package unnamed

/** Advances the progress by one exported file; no progress shown stays none. */
class SingleExportUpdate : (ProgressState?) -> ProgressState? {
    override fun invoke(state: ProgressState?): ProgressState? =
        state?.copy(progress = state.progress + 1f)
}
