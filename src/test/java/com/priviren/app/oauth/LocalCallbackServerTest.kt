/*
 * Tests LocalCallbackServer by sending a raw HTTP GET to its loopback port from a background
 * thread, the way a browser redirect would. The test then checks both the CallbackResult that
 * awaitCallback returns and the HTTP reply the client read.
 */
package com.priviren.app.oauth

import app.core.CallbackResult
import app.core.DeniedResult
import app.core.LocalCallbackServer
import java.net.Socket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The OAuth loopback server takes the browser's redirect and hands back the code or the denial. */
class LocalCallbackServerTest {
    private fun redirect(target: String): Pair<CallbackResult?, String> {
        var reply = ""
        val result = runBlocking {
            LocalCallbackServer().awaitCallback {
                // The browser's redirect, sent once the server listens.
                thread {
                    Socket("127.0.0.1", 53682).use { s ->
                        s.getOutputStream().write("GET $target HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n".toByteArray())
                        reply = s.getInputStream().bufferedReader().readText()
                    }
                }
            }
        }
        // This gives the client thread time to finish reading the reply after awaitCallback has
        // returned; otherwise reply may still be empty.
        Thread.sleep(200)
        return result to reply
    }

    @Test fun codeComesBack() {
        // "%2B" decodes to "+", so the code comes back as "a+b".
        val (result, reply) = redirect("/callback?code=a%2Bb&state=s1")
        assertEquals(CallbackResult.CallbackSuccess("a+b", "s1"), result)
        assertTrue(reply.startsWith("HTTP/1.1 200 OK"))
    }

    @Test fun errorIsADenial() {
        // When an error parameter is present, the result is a denial even though a code is also
        // given.
        val (result, _) = redirect("/callback?error=access_denied&code=x")
        assertEquals("access_denied", (result as DeniedResult).error)
    }
}
