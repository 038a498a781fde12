/*
 * Exercises Api's login, access, redemption, guest, trial and whitelist calls against an
 * AccountService started on a free local port for each test. Before each test Api.FOREIGN_BASES is
 * pointed at that service, and afterwards the saved list is restored, so a test may swap in an
 * unreachable base. The service's log output is captured so that an emailed code can be read back.
 * The service's confirmLogin, registerCode and markPaid calls move an account between states.
 * Helpers turn an expected ApiError into a value, parse returned UTC times and compare them with a
 * two-minute tolerance.
 */
package ru.drabevel.vpn.core

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import ru.drabevel.vpn.stub.AccountService
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Api against the account stand-in on 127.0.0.1. */
class ApiTest {
    /**
     * Collects what the service prints; the email test reads the six-digit code from here.
     */
    private val log = ByteArrayOutputStream()
    private lateinit var service: AccountService
    /**
     * Captured at construction, before start replaces it, so that stop can restore the original
     * base list.
     */
    private val savedBases = Api.FOREIGN_BASES

    @Before
    fun start() {
        // Port 0 lets the service take any free port; the print stream autoflushes in UTF-8, so
        // log text is readable as soon as it is written.
        service = AccountService(0, PrintStream(log, true, "UTF-8"))
        Api.FOREIGN_BASES = listOf(service.base())
    }

    @After
    fun stop() {
        Api.FOREIGN_BASES = savedBases
        service.stop()
    }

    /**
     * Binds a free port and closes it at once, so the returned base names a port with nothing
     * listening and connecting to it fails.
     */
    private fun deadBase(): String = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }

    /**
     * Runs block and returns the ApiError it throws; any other exception propagates, and finishing
     * without one fails the test.
     */
    private fun apiError(block: suspend () -> Unit): Api.ApiError = runBlocking {
        try {
            block()
            fail("no ApiError")
            // fail always throws; this throw only gives the try branch the type Nothing, so the
            // whole expression types as ApiError.
            throw AssertionError()
        } catch (e: Api.ApiError) {
            e
        }
    }

    /**
     * Parses only the first 19 characters, up to the seconds, as UTC, so any fraction or zone
     * suffix after them is ignored.
     */
    private fun utc(s: String): Long = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(s.take(19))!!.time

    /**
     * Allows 120000 ms, two minutes either way, between expected and actual times to absorb clock
     * and rounding differences with the service.
     */
    private fun assertAbout(expected: Long, actual: Long) =
        assertTrue("$actual not near $expected", Math.abs(expected - actual) < 120_000)

    /**
     * Runs the whole Telegram flow: start, have the service confirm the poll id, then poll once,
     * which must now give a token.
     */
    private fun login(): String = runBlocking {
        val (poll, _) = Api.startLogin()
        service.confirmLogin(poll)
        Api.pollLogin(poll)!!
    }

    @Test
    fun telegramLoginIsPendingUntilTheBotConfirmsThenGivesAnUnpaidAccount() = runBlocking {
        val (poll, url) = Api.startLogin()
        // The url is the failure message; the link must be a t.me link ending with the poll id.
        assertTrue(url, url.startsWith("https://t.me/") && url.endsWith(poll))
        // Before confirmation the poll gives null, not an error.
        assertNull(Api.pollLogin(poll))
        service.confirmLogin(poll)
        val token = Api.pollLogin(poll)
        assertNotNull(token)

        val access = Api.access(token!!)
        assertTrue(access.free)
        assertNotNull(access.freeCode)
        assertNotNull(access.freeReason)
        // The servers come from the local service, so every link points at 127.0.0.1.
        assertTrue(access.servers.isNotEmpty() && access.servers.all { "@127.0.0.1:" in it.url })
    }

    @Test
    fun emailCodeFromTheLogVerifiesAndAWrongCodeMapsThroughErrors() = runBlocking {
        // The address is sent with surrounding spaces, while the log line and the verify call use
        // the bare address.
        Api.emailRequest(" user@example.invalid ")
        val code = Regex("code for user@example.invalid: (\\d{6})").find(log.toString("UTF-8"))!!.groupValues[1]

        // Any code other than the logged one is wrong; choosing 111111 when the real code is
        // 000000 keeps the guess different.
        val wrong = apiError { Api.emailVerify("user@example.invalid", if (code == "000000") "111111" else "000000") }
        assertEquals(400, wrong.status)
        assertEquals("invalid_code", wrong.code)
        // The message is the ERRORS entry for the server's error code.
        assertEquals(Api.ERRORS["invalid_code"], wrong.message)

        val token = Api.emailVerify("user@example.invalid", code)
        assertTrue(Api.access(token).free)
    }

    @Test
    fun unknownOrLoggedOutTokenGivesSessionExpiredAndOtherFailuresGiveReadableMessages() {
        val token = login()
        runBlocking { Api.logout(token) }
        // A logged-out token and one never issued must fail the same way.
        for (t in listOf(token, "no-such-token")) {
            val e = apiError { Api.access(t) }
            assertEquals(401, e.status)
            assertEquals("Сессия истекла. Войдите через Telegram заново.", e.message)
        }
        // A non-JSON error body falls back to the status-code message.
        assertEquals("Ошибка сервера (404)", apiError { apiCall("GET", "/missing", null, null) }.message)
        // Nothing listening: an ApiError (callers catch those) with a readable message.
        Api.FOREIGN_BASES = listOf(deadBase())
        // With only a dead base, startLogin cannot connect and still surfaces as an ApiError.
        assertEquals("Нет связи с сервером. Проверьте интернет.", apiError { Api.startLogin() }.message)
    }

    @Test
    fun redeemIsRefusedUnlessTheCodeIsRegisteredThenAccessIsPaid() {
        val token = login()
        // Redeeming an unregistered code fails and leaves the account free.
        val refused = apiError { Api.redeemCode("FRIEND-1", token) }
        assertEquals(Api.ERRORS["code_not_found"], refused.message)
        assertTrue(runBlocking { Api.access(token) }.free)

        service.registerCode("FRIEND-1")
        runBlocking { Api.redeemCode("FRIEND-1", token) }
        val access = runBlocking { Api.access(token) }
        assertFalse(access.free)
        assertNotNull(access.expiresAt)
    }

    @Test
    fun guestSessionGivesALocalLinkForOneHour() = runBlocking {
        val (url, expires) = Api.guestSession("hwid-1")
        assertTrue(url, url.startsWith("vless://") && "@127.0.0.1:" in url)
        // Expiry should be about one hour, 3600000 ms, from now.
        assertAbout(System.currentTimeMillis() + 3_600_000, utc(expires))
        // The local link is reported reachable and the link to a host in the reserved .invalid
        // domain is not, in input order.
        assertEquals(listOf(Api.ServerStatus(url, true), Api.ServerStatus("vless://x@example.invalid:1", false)),
            Api.serversStatus(listOf(url, "vless://x@example.invalid:1")))
    }

    @Test
    fun trialIsAThreeDayWltSubscriptionAndTheSameAgainForTheSameDevice() = runBlocking {
        val trial = Api.whitelistTrial("hwid-1")
        assertTrue(trial.id.startsWith("wlt-"))
        assertTrue(trial.links.isNotEmpty())
        // 3 * 24 * 3600000 ms is three days.
        assertAbout(System.currentTimeMillis() + 3 * 24 * 3_600_000L, utc(trial.expiresAt!!))
        // A repeated trial for the same hwid returns an equal subscription, while another hwid
        // gets a different id.
        assertEquals(trial, Api.whitelistTrial("hwid-1"))
        assertTrue(Api.whitelistTrial("hwid-2").id != trial.id)
    }

    @Test
    fun whitelistListsTheAccountsWlSubscriptionsOnceItIsPaid() {
        val token = login()
        // An unpaid account has no whitelist subscriptions: the result is an empty list, not an
        // error.
        assertEquals(emptyList<Api.WhitelistSub>(), runBlocking { Api.whitelist(token, "hwid-1") })
        service.markPaid(token)
        val subs = runBlocking { Api.whitelist(token, "hwid-1") }
        assertEquals(1, subs.size)
        assertTrue(subs[0].id.startsWith("wl-") && subs[0].links.isNotEmpty() && subs[0].expiresAt != null)
    }

    @Test
    fun reachableTriesEachBaseInOrder() = runBlocking {
        assertTrue(Api.reachable())
        Api.FOREIGN_BASES = listOf(deadBase())
        assertFalse(Api.reachable())
        // With a dead base first, reachable moves on to the next base and succeeds.
        Api.FOREIGN_BASES = listOf(deadBase(), service.base())
        assertTrue(Api.reachable())
    }
}
