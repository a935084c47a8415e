package app.core

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The mounted folder page's "browse files" (ComposableRoute kind 1 remembers ActionLambda5 action 4 with the
 * mounted folders store, the controller, the context and the route's mountId): the file browser opens at that
 * folder, titled with the mount's name.
 */
@RunWith(RobolectricTestRunner::class)
class MountBrowseFilesTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun browsingAMountOpensTheFileBrowserAtItsFolder() {
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val folder = File(activity.filesDir, "shared").apply { mkdirs() }
        val store = ToolState(activity)
        val mount = store.addMount(folder.absolutePath, "shared", false)!!
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "mounted_folders_detail") {
                composable("mounted_folders_detail") {}
                composable("file_browser") {}
            }
        }
        compose.waitForIdle()
        compose.runOnUiThread { ActionLambda5(store, nav, activity, mount.id, 4).invoke() }
        compose.waitForIdle()
        assertEquals("file_browser", nav.currentDestination?.route)
        assertEquals(File(mount.path), AnimationFactory.sessionFiles.rootDir)
        assertEquals("shared", AnimationFactory.sessionFiles.title)
    }
}
