package app.core

import firstparty.FirstPartyStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Membership pack download (MembershipDownloadCoroutine through the pack store client pointed at the first-party
 * stand-in, stubs/firstparty): without a bearer token, or for an account the stand-in's billing holds unpaid, the
 * download is refused and the job returns null; an account this test marks paid gets the file.
 */
class MembershipDownloadTest {
    private val paidTokens = mutableSetOf<String>()
    // The only payment there is: this test's own override of the stand-in's billing answer.
    private val server = object : FirstPartyStandInServer(1000, 3600) {
        override fun isPaid(accountToken: String) = accountToken in paidTokens
    }

    @After
    fun stopStore() = server.close()

    private fun download(token: String): Any? =
        runJob(MembershipDownloadCoroutine(SuspendOwner2(server.baseUrl()), "member-1", "skills", "pack.zip", token, null))

    @Test
    fun downloadIsRefusedWithoutTokenOrWhenUnpaid() {
        assertNull(download(""))
        assertNull(download("account-unpaid"))
        paidTokens += "account-paid"
        assertEquals("member-1/skills/pack.zip", download("account-paid"))
    }
}
