// Stand-in for Firebase Sessions' DataCollectionStatus (the build cannot have Firebase): Performance and Crashlytics collection, sampling rate.
package unnamed

data class zx0(@JvmField val performance: yx0, @JvmField val crashlytics: yx0, @JvmField val sessionSamplingRate: Double)
