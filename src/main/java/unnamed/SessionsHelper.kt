/*
 * Implements many interfaces in one class: the byte kind picks the maxRatio branch and the
 * toString text, while most other methods return fixed answers or do nothing. fetchSessionInfo
 * awaits the installation token and then the ID, turning either failure into an empty string. The
 * companion holds static helpers for random IDs, default settings, enum lookup, flag bits and a
 * main-thread check.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.compose.ui.text.input.OffsetMapping
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.UUID

public class SessionsHelper(public val kind: Byte) :
    ScaleComputer,
    SettingsParser,
    OffsetMapping,
    EventRecorder,
    AnalyticsLogger,
    NameProvider,
    LifecycleHooks,
    DispatcherSource {
    override fun onStart() {
    }

    /**
     * Each Long packs two Floats, the first in the high 32 bits and the second in the low 32.
     */
    override fun maxRatio(previous: Long, next: Long): Long =
        when (kind.toInt()) {
            // Divides next by previous in each half and puts the larger ratio in both halves:
            // previous (2f, 4f) and next (4f, 4f) give ratios 2 and 1, so the result is 2f twice.
            0 -> {
                val ratio =
                    maxOf(
                        Float.fromBits((next shr 32).toInt()) / Float.fromBits((previous shr 32).toInt()),
                        Float.fromBits((next and 0xffffffffL).toInt()) /
                            Float.fromBits((previous and 0xffffffffL).toInt()),
                    )
                (ratio.toRawBits().toLong() shl 32) or (ratio.toRawBits().toLong() and 0xffffffffL)
            }

            else ->
                if (Float.fromBits((previous shr 32).toInt()) <= Float.fromBits((next shr 32).toInt()) &&
                    Float.fromBits((previous and 0xffffffffL).toInt()) <=
                    Float.fromBits((next and 0xffffffffL).toInt())
                ) {
                    // Both halves packed as 1f
                    4575657222473777152L
                } else {
                    // Reached when next is smaller in either half. The low half is masked because
                    // toLong sign-extends, which for negative raw bits would otherwise fill the
                    // high half with ones.
                    val fit = ScaleMath.fitScale(previous, next)
                    (fit.toRawBits().toLong() shl 32) or (fit.toRawBits().toLong() and 0xffffffffL)
                }
        }

    override fun unsupported(): UnsupportedApp = throw IllegalStateException("This method should not be called")

    override fun getName(): String? = null

    override fun getDispatcher(): SessionEventDispatcher = SessionEventDispatcher.instance

    /**
     * Identity mapping: offset 5 maps to 5 in both directions.
     */
    override fun originalToTransformed(i: Int): Int = i

    override fun onClear() {
    }

    override fun transformedToOriginal(i: Int): Int = i

    override fun parseSettings(
        timeSource: TimeSource,
        settingsJson: JSONObject,
    ): CrashSettings = createSettings(timeSource)

    override fun recordEvent(
        event: String,
        timestamp: Long,
    ) {
    }

    public suspend fun fetchSessionInfo(installations: FirebaseInstallations): InstallationInfo {
        // getToken(false) does not force a refresh. Any exception is logged and the token becomes
        // an empty string instead of propagating.
        val token =
            try {
                (TaskAwaits.await(installations.getToken(false)) as InstallationTokenResult).token
            } catch (ex: Exception) {
                Log.w("FirebaseSessions", "Error getting authentication token.", ex)
                ""
            }

        // Starts only after the token await ends; a null ID or an exception yields an empty
        // string.
        val installationId =
            try {
                (TaskAwaits.await(installations.getId()) as String?) ?: ""
            } catch (ex: Exception) {
                Log.w("FirebaseSessions", "Error getting Firebase installation id .", ex)
                ""
            }

        return InstallationInfo(
            installationId,
            token,
        )
    }

    /**
     * parameters is not read. At most one debug line is written, and only when that tag is
     * loggable at DEBUG.
     */
    override fun logEvent(parameters: Bundle) {
        if (Log.isLoggable(
                "FirebaseCrashlytics",
                Log.DEBUG,
            )
        ) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null,
            )
        }
    }

    /**
     * Only kinds 22 and 23 have their own text. Any other kind uses the default text.
     */
    override fun toString(): String =
        when (kind.toInt()) {
            22 -> "NO_SOURCE"
            23 -> "SharingStarted.Lazily"
            else -> super.toString()
        }

    companion object {
        @JvmField
        public var instance: SessionsHelper? = null

        @JvmStatic
        fun crossProduct(
            list1: List<Number>,
            list2: List<Number>,
        ) {
            // Iterate over all pairs of existing lists
            val pairs = mutableListOf<Pair<Int, Int>>()
            // For list1 [1, 2] and list2 [3.9], pairs are (1, 3) then (2, 3); list1 sets the outer
            // order and toInt truncates fractions.
            list1.forEach { x1 ->
                val rowPairs =
                    list2.map { x2 -> Pair(x1.toInt(), x2.toInt()) }
                pairs.addAll(rowPairs)
            }
            pairs.toList()
        }

        @JvmStatic
        fun generateId(): String {
            val randomUUID = UUID.randomUUID()

            val byteBuffer = ByteBuffer.wrap(ByteArray(17))
            byteBuffer.putLong(randomUUID.mostSignificantBits)
            byteBuffer.putLong(randomUUID.leastSignificantBits)

            val bytes = byteBuffer.array()
            bytes[16] = bytes[0]

            val firstByte = bytes[0].toInt()
            // Keeps the low four bits and sets the high four to 7, so 0xA5 becomes 0x75; the
            // original byte survives at index 16.
            val lowBits = firstByte and 0x0F.toByte().toInt()
            val marked = lowBits or 0x70.toByte().toInt()
            bytes[0] = marked.toByte()

            // 17 bytes encode to 23 unpadded URL-safe characters. Cutting to 22 keeps 132 bits:
            // bytes 0 to 15 plus the top four bits of the copy at index 16.
            return Base64
                .encode(
                    bytes,
                    Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
                ).toString(Charset.defaultCharset())
                .substring(0, 22)
        }

        @JvmStatic
        fun createSettings(timeSource: TimeSource): CrashSettings {
            val limits = SessionLimits(8)
            val featureFlags = FeatureFlags(true, false, false)
            // Set to one hour (3,600,000 ms) after the current wall-clock time.
            val expiryTimestamp = System.currentTimeMillis() + 3600000L
            val toggles = ToggleSettings(false)

            return CrashSettings(
                expiryTimestamp,
                limits,
                featureFlags,
                10.0,
                1.2,
                60,
                toggles,
            )
        }

        /**
         * Exact, case-sensitive match on the enum constant name; returns null when none matches.
         */
        @JvmStatic
        fun findByName(packageSourceName: String): PackageSourceKind? =
            PackageSourceKind.entries.find { it.name == packageSourceName }

        /**
         * Returns the stored bit and saves it shifted left once. Starting from 1, calls give 1, 2,
         * 4 and so on up to Int.MIN_VALUE, after which the stored value is 0 and stays 0.
         */
        @JvmStatic
        fun nextFlag(): Int = FlagRegistry.nextBit.also { FlagRegistry.nextBit = it shl 1 }

        /**
         * A thread without a Looper gets null here, so it counts as not main.
         */
        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
    }
}
