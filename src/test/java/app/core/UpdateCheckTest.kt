package app.core

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/**
 * Update check: UpdateChecker asks the releases list through UpdateChecker2.httpClient; here
 * that client sends the request to a local server, which answers from the release table the test
 * gives it. Drafts are skipped, the newest release with an APK above the local 1.15.6 is offered.
 * (Plain version tags: UpdateChecker2.normalizeVersion/compareVersions carry empty literals where a
 * "v" prefix and the '.' separator seem to have stood, so "v1.16.1" would compare as text.)
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private lateinit var server: HttpServer
    private val original = UpdateChecker2.httpClient
    private var status = 200
    private var releases = "[]"
    private val requests = ArrayList<String>()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests.add(exchange.requestURI.toString() + " " + exchange.requestHeaders.getFirst("Accept"))
            val body = releases.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val local = "http://127.0.0.1:" + server.address.port
        UpdateChecker2.httpClient = original.newBuilder().addInterceptor { chain ->
            val url = chain.request().url
            chain.proceed(chain.request().newBuilder().url(local + url.encodedPath + "?" + url.encodedQuery).build())
        }.build()
    }

    @After
    fun stop() {
        UpdateChecker2.httpClient = original
        server.stop(0)
    }

    private fun release(tag: String, draft: Boolean, apk: String?) =
        """{"tag_name":"$tag","name":"","draft":$draft,"body":"notes $tag","assets":[""" +
            (if (apk == null) "" else """{"name":"$apk","browser_download_url":"https://downloads.example/$apk","size":1234}""") + "]}"

    private fun check(): Any? = UpdateChecker(2, null).invokeSuspend(Unit)

    @Test
    fun newestNonDraftReleaseWithAnApkIsOffered() {
        releases = "[" + listOf(
            release("2.0.0", true, "app-2.0.0.apk"),
            release("1.16.1", false, "App-1.16.1.APK"),
            release("1.16.0", false, "app-1.16.0.apk"),
            release("1.15.6", false, "app-1.15.6.apk"),
        ).joinToString(",") + "]"
        assertEquals(
            UpdateCheckResult.UpdateAvailable("1.16.1", "1.16.1", "1.16.1", "notes 1.16.1", "https://downloads.example/App-1.16.1.APK", 1234L),
            check()
        )
        assertEquals(listOf("/repos/example-owner/example-repo/releases?per_page=30 application/vnd.github+json"), requests)

        // A newer release without an APK is reported as such; only older ones: up to date.
        releases = "[" + release("1.17.0", false, null) + "," + release("1.15.0", false, "a.apk") + "]"
        assertEquals(UpdateCheckResult.NoApkAvailable("1.17.0"), check())
        releases = "[" + release("1.15.0", false, "a.apk") + "]"
        assertEquals(UpdateCheckResult.UpToDate.INSTANCE, check())
        releases = "[]"
        assertEquals(UpdateCheckResult.NoRelease.INSTANCE, check())
        status = 403
        assertEquals(UpdateCheckResult.RateLimited.INSTANCE, check())
        status = 500
        assertEquals(UpdateCheckResult.UpdateError("GitHub API 500"), check())
    }
}
