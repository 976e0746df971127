package branerex.apkextractor

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun starts() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { assertNotNull(it.get()) }
    }
}
