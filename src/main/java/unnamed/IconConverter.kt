/*
 * Turns a Compose image bitmap into PNG bytes and passes null through unchanged.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import java.io.ByteArrayOutputStream

/**
 * Stores an app icon of the saved_apks table as PNG bytes.
 */
object IconConverter {
    @JvmStatic
    fun toBytes(icon: ImageBitmap?): ByteArray? {
        if (icon == null) return null
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect; the whole image is encoded into
        // memory.
        icon.asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}
