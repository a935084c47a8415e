package app.core

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import releases.ReleaseStandInServer

/** The about route's screen (FDefaultDelegate kind 7): the about header (SettingsComposables2 slot 0) and the update check. */
@RunWith(RobolectricTestRunner::class)
class AboutRouteTest {
    @get:Rule val main = MainActivityRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun headerShowsTheVersion() {
        main.start(compose)
        SettingsRouteTest.openPage(compose, "About")
        // onAllNodes with an isNotEmpty check lets waitUntil keep polling while the text is
        // missing, and it fails only after 10000 ms.
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Version 1.15.6 (142)")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The update row runs UpdateChecker against the release stand-in (its placeholder host led there) and shows the newer release. */
    @Test fun updateCheckFindsTheNewerRelease() {
        // Port 0 lets the system choose a free port, which is read back with port(). `use` closes
        // the server when the block ends.
        ReleaseStandInServer(0).use { server ->
            val http = OkHttpClient()
            val releases = "http://127.0.0.1:${server.port()}/repos/example-owner/example-repo/releases"
            // The call is synchronous, and `use` closes the response after its body text is
            // returned.
            fun post(url: String, body: ByteArray, type: String) =
                http.newCall(Request.Builder().url(url).post(body.toRequestBody(type.toMediaType())).build()).execute().use { it.body!!.string() }
            // This release matches the version the header test expects, so only 1.16.0 can count
            // as newer.
            post(releases, """{"tag_name":"1.15.6","name":"1.15.6"}""".toByteArray(), "application/json")
            // The id from the create response is what addresses the asset upload for that release.
            val id = JSONObject(post(releases, """{"tag_name":"1.16.0","name":"Spring"}""".toByteArray(), "application/json")).getInt("id")
            // 2048 zero bytes typed as an APK give the newer release an installable asset.
            post("$releases/$id/assets?name=app-1.16.0.apk", ByteArray(2048), "application/vnd.android.package-archive")
            val original = UpdateChecker2.httpClient
            // Only scheme, host and port are rewritten, and path and query are kept, so whatever
            // host UpdateChecker2 targets reaches the local server.
            UpdateChecker2.httpClient = OkHttpClient.Builder().addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(server.port()).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }.build()
            try {
                main.start(compose)
                SettingsRouteTest.openPage(compose, "About")
                compose.onNodeWithText("Check for updates").performClick()
                compose.waitUntil(10000) { compose.onAllNodes(hasText("Version 1.16.0 is available")).fetchSemanticsNodes().isNotEmpty() }
            } finally {
                UpdateChecker2.httpClient = original
            }
        }
    }

    /** With the release host unreachable the row says so and offers the releases page. */
    @Test fun updateCheckWithoutNetworkOffersTheReleasesPage() {
        // `use` closes the server before the check runs, so requests to this port fail to connect.
        val port = ReleaseStandInServer(0).use { it.port() }
        val original = UpdateChecker2.httpClient
        UpdateChecker2.httpClient = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()).build())
        }.build()
        try {
            // The returned activity is needed so its shadow can report the intent that the button
            // starts.
            val activity = main.start(compose)
            SettingsRouteTest.openPage(compose, "About")
            compose.onNodeWithText("Check for updates").performClick()
            compose.waitUntil(10000) { compose.onAllNodes(hasText("No network connection")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Open releases page").performClick()
            // The releases-page button starts a view intent.
            assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        } finally {
            UpdateChecker2.httpClient = original
        }
    }
}
