package app.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The speed test's rules (the first commit's StateRestorer and MirrorManager.cache): results run fastest first with the
 * unreachable last, and a category with no mirror selected takes its fastest reachable one (saved), while a chosen
 * mirror stays.
 */
@RunWith(RobolectricTestRunner::class)
class MirrorSpeedResultsTest {
    @Suppress("UNCHECKED_CAST")
    private val selected = MirrorManager.selectedMirrors as MutableMap<Any?, Any?>

    @Test fun theFastestReachableMirrorIsPickedWhereNoneIsChosen() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val (official, tuna, ustc) = MirrorRegistry.mirrorsOf(MirrorCategory.APK)
        val apk = listOf(LatencyResult(official, null, "timeout"), LatencyResult(tuna, 120, null), LatencyResult(ustc, 40, null))
            .sortedWith(MirrorManager.cache)
        assertEquals(listOf(ustc, tuna, official), apk.map { it.mirror })

        selected.clear()
        selected[MirrorCategory.PIP] = "pip-tuna"
        val pip = listOf(LatencyResult(MirrorRegistry.findById("pip-official")!!, 10, null))
        StateRestorer(linkedMapOf<Any?, Any?>(MirrorCategory.APK to apk, MirrorCategory.PIP to pip), context, null).invoke(this, null)

        assertEquals("alpine-ustc", selected[MirrorCategory.APK])
        assertEquals("pip-tuna", selected[MirrorCategory.PIP])
        assertEquals(ustc.baseUrl, context.getSharedPreferences("mirror_settings", 0).getString("mirror.selected.apk", null))
        assertFalse(MirrorManager.isRunning())
    }
}
