// Stand-in for Firebase Sessions' DataCollectionStatus (the build cannot have Firebase): Performance and Crashlytics collection, sampling rate.
package unnamed

data class DataCollectionStatus(@JvmField val performance: DataCollectionState, @JvmField val crashlytics: DataCollectionState, @JvmField val sessionSamplingRate: Double)
