/*
 * Converts raw stored setting values into typed values for a downstream collector, with kind
 * choosing the conversion and the default used when a value is null or unrecognised.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SettingsFlowMapper(
    private val delegate: FlowCollector<Any?>,
    private val kind: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val name = value as String?
                val format = if (name != null) {
                    // A null name and an unknown name both fall back to APKS.
                    PackageSourceKind.findByName(name) ?: PackageSourceKind.APKS
                } else {
                    PackageSourceKind.APKS
                }
                delegate.emit(format)
            }
            1 -> {
                val name = value as String?
                val spacing = if (name != null) {
                    SpacingMode.findByName(name) ?: SpacingMode.SPACE
                } else {
                    SpacingMode.SPACE
                }
                delegate.emit(spacing)
            }
            2 -> delegate.emit((value as Boolean?) ?: false)
            // Kinds 3, 5 and 6 default a missing value to true, unlike kind 2.
            3, 5, 6 -> delegate.emit((value as Boolean?) ?: true)
            4 -> {
                val number = value as Int?
                val order = if (number != null) {
                    // An id with no entry in byId also falls back to SORT_BY_NAME.
                    SortOrder.byId[number] ?: SortOrder.SORT_BY_NAME
                } else {
                    SortOrder.SORT_BY_NAME
                }
                delegate.emit(order)
            }
            7, 8 -> delegate.emit((value as Set<*>?) ?: emptySet<Any?>())
            else -> {
                // Only false values are passed on
                if (!(value as Boolean)) {
                    delegate.emit(value)
                }
            }
        }
    }
}
