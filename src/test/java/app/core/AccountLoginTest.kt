package app.core

import firstparty.FirstPartyStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Account (WeChatLoginCall, LogoutCoroutine, DeleteAccountLambda with the account client MultiAdapter of kind 1,
 * whose calls go to the first-party stand-in, stubs/firstparty): a WeChat code the stand-in approved signs in once and
 * yields the account token and user, an unknown or used code is refused with WeChat's error code, logout revokes the
 * token and account deletion needs a live token.
 */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    private val server = FirstPartyStandInServer(1000, 3600)

    @After
    fun stopServer() = server.close()

    @Test
    fun wechatSignInLogoutAndDelete() {
        val client = accountClient(server)
        assertEquals(LoginError(40029, "invalid_code"), runJob(WeChatLoginCall("code-unknown", client, null)))
        val code = server.authorize("Alice")
        val login = runJob(WeChatLoginCall(code, client, null)) as LoginSuccess
        assertEquals(LoginUser("u-1", "Alice", null), login.user)
        assertEquals(LoginError(40029, "invalid_code"), runJob(WeChatLoginCall(code, client, null)))

        assertEquals(Result.success(Unit), runJob(LogoutCoroutine(login.token, client, null)))
        assertTrue(server.accountTokens.isEmpty())
        assertEquals(false, runJob(DeleteAccountLambda(login.token, client, null)))
        val again = signIn(server, "Alice")
        assertEquals(true, runJob(DeleteAccountLambda(again.token, client, null)))
        // The deleted account is gone: the same WeChat user signs in as a new one.
        assertEquals("u-2", signIn(server, "Alice").user.id)
    }
}
