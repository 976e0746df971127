// Stand-in for the device's install session under Robolectric: its PackageInstaller.Session keeps the bytes written
// to it (Robolectric's own stream drops them), and its staging progress is dropped (Robolectric leaves
// setStagingProgress to the real session, which has no system service here). Given by @Config(shadows = …).
package device

import android.content.pm.PackageInstaller
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPackageInstaller
import java.io.ByteArrayOutputStream
import java.io.FilterOutputStream
import java.io.OutputStream
import java.util.Collections

@Implements(PackageInstaller.Session::class)
class RecordingSession : ShadowPackageInstaller.ShadowSession() {
    val written = LinkedHashMap<String, ByteArray>()

    init {
        sessions.add(this)
    }

    @Implementation
    public override fun openWrite(name: String, offsetBytes: Long, lengthBytes: Long): OutputStream {
        val sessionStream = super.openWrite(name, offsetBytes, lengthBytes)
        // offsetBytes is ignored: each open buffers from empty and close stores the whole buffer
        // under name, whereas Android writes into the named file at offsetBytes.
        return object : FilterOutputStream(ByteArrayOutputStream()) {
            override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)
            override fun close() {
                written[name] = (out as ByteArrayOutputStream).toByteArray()
                sessionStream.close()
            }
        }
    }

    @Implementation
    fun setStagingProgress(progress: Float) {
    }

    companion object {
        val sessions: MutableList<RecordingSession> = Collections.synchronizedList(mutableListOf())
    }
}
