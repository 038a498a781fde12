/*
 * Checks CustomServers, which imports pasted server links or subscription URLs, stores them and
 * exposes servers and subscriptions as observable lists; Robolectric supplies the application
 * Context. A local HttpServer serves as the subscription endpoint. It records request headers and
 * reads its body on every request, so a test can change what a refresh returns. The tests cover
 * protocol and name parsing for each TestLinks link, deduplication on repeated import, and
 * persistence across a new CustomServers on the same context. They also cover refresh and removal
 * of a subscription together with its servers, and the Links.LinkError messages for bad input.
 */
package ru.drabevel.vpn.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.drabevel.vpn.core.TestLinks.HY2
import ru.drabevel.vpn.core.TestLinks.REALITY
import ru.drabevel.vpn.core.TestLinks.SS
import ru.drabevel.vpn.core.TestLinks.TROJAN
import ru.drabevel.vpn.core.TestLinks.TUIC
import ru.drabevel.vpn.core.TestLinks.VMESS
import ru.drabevel.vpn.core.TestLinks.XHTTP

@RunWith(RobolectricTestRunner::class)
class CustomServersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val servers = CustomServers(context)
    /**
     * The current test's server, if any; stopServer shuts it down after each test.
     */
    private var http: HttpServer? = null

    @After
    fun stopServer() {
        // A delay of 0 stops at once without waiting for open exchanges.
        http?.stop(0)
    }

    /** A subscription endpoint on 127.0.0.1; [body] is read on every request. */
    private fun serve(status: Int, title: String?, body: () -> String, headers: MutableMap<String, String>): String {
        // Port 0 picks a free port, and a backlog of 0 leaves the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/sub") { ex ->
            ex.requestHeaders.forEach { (k, v) -> headers[k.lowercase()] = v.first() }
            // When given, the title goes out as a profile-title response header, from which import
            // takes the subscription name.
            if (title != null) ex.responseHeaders.add("profile-title", title)
            // body is called on every request, so reassigning the variable it captures changes
            // what the next refresh receives.
            val bytes = body().toByteArray()
            // The exact byte length is sent, so the response has a fixed length rather than a
            // chunked body.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        http = server
        return "http://127.0.0.1:${server.address.port}/sub"
    }

    /**
     * Runs import, expects Links.LinkError and returns its message; a successful import fails the
     * test.
     */
    private fun importError(text: String): String = runBlocking {
        try {
            servers.import(text)
            fail("import of <$text> succeeded")
            ""
        } catch (e: Links.LinkError) {
            e.message!!
        }
    }

    @Test
    fun pastedListOfEveryProtocolIsImportedOnce() = runBlocking {
        // Seven links, one per supported form, plus a line that is not a link and is skipped
        // without failing the import.
        val paste = listOf(REALITY, XHTTP, VMESS, TROJAN, SS, HY2, TUIC, "not a link at all").joinToString("\n")

        val result = servers.import(paste)

        // Only the seven links count; the plain-text line adds nothing.
        assertEquals(7, result.added)
        assertEquals(
            listOf("VLESS", "VLESS XHTTP", "VMess", "Trojan", "Shadowsocks", "Hysteria2", "TUIC"),
            servers.servers.value.map { it.protocol },
        )
        assertEquals(listOf("Reality", "XHTTP", "VMess", "Trojan", "SS", "Hy2", "TUIC"), servers.servers.value.map { it.name })
        val own = servers.servers.value.first()
        // find looks a server up by its id.
        assertEquals(own, servers.find(own.id))
        // the same paste again adds nothing; a stored server survives a new CustomServers (next start)
        assertEquals(0, servers.import(paste).added)
        // A new CustomServers on the same context reads back the seven stored servers.
        assertEquals(7, CustomServers(context).servers.value.size)
        servers.remove(own)
        assertEquals(6, servers.servers.value.size)
        // After removal, find gives null for the old id.
        assertEquals(null, servers.find(own.id))
    }

    @Test
    fun shadowsocksBase64WithPercentEncodedPaddingIsRead() = runBlocking {
        // "aes-128-gcm:pw" is YWVzLTEyOC1nY206cHc= in base64; many link generators write the "=" as %3D
        val link = "ss://YWVzLTEyOC1nY206cHc%3D@ss.example.com:8388#SS"
        assertEquals(1, servers.import(link).added)
        val outbound = Links.parse(link).outbound
        assertEquals("aes-128-gcm", outbound.getString("method"))
        assertEquals("pw", outbound.getString("password"))
        // the legacy form, all of "aes-128-gcm:pw@ss.example.com:8388" in base64
        val legacy = Links.parse("ss://YWVzLTEyOC1nY206cHdAc3MuZXhhbXBsZS5jb206ODM4OA%3D%3D#SS").outbound
        assertEquals("ss.example.com", legacy.getString("server"))
        assertEquals("pw", legacy.getString("password"))
    }

    @Test
    fun subscriptionIsImportedRefreshedAndRemoved() = runBlocking {
        var body = TestLinks.b64Lines(TROJAN, SS)
        val headers = mutableMapOf<String, String>()
        // The title header is base64: followed by the base64 of the UTF-8 name, and import must
        // decode it to the plain name.
        val title = "base64:" + Base64.getEncoder().encodeToString("Моя подписка".toByteArray())
        val url = serve(200, title, { body }, headers)

        assertEquals(2, servers.import(url).added)
        val sub = servers.subscriptions.value.single()
        assertEquals("Моя подписка", sub.name)
        assertEquals(url, sub.url)
        assertTrue(sub.updatedAt > 0)
        assertTrue(servers.servers.value.all { it.subId == sub.id })
        // The import request identifies the device by its hwid and OS in the x-hwid and
        // x-device-os headers.
        assertEquals(Device.hwid(context), headers["x-hwid"])
        assertEquals("Android", headers["x-device-os"])

        // The next request gets only the HY2 link, so the refresh should replace the
        // subscription's two servers with one.
        body = TestLinks.b64Lines(HY2)
        // added counts the one new server; the refresh keeps a single subscription instead of
        // adding another.
        assertEquals(1, servers.refresh(sub).added)
        assertEquals(listOf("Hysteria2"), servers.servers.value.map { it.protocol })
        assertEquals(1, servers.subscriptions.value.size)

        // Removing a subscription also removes the servers it brought in.
        servers.removeSubscription(servers.subscriptions.value.single())
        assertTrue(servers.subscriptions.value.isEmpty())
        assertTrue(servers.servers.value.isEmpty())
    }

    @Test
    fun importErrorsAreReported() {
        // Input that is only whitespace is rejected before any parsing.
        assertEquals("Вставьте ссылку на сервер или подписку", importError("  \n "))
        // socks5 is not a recognised scheme, so no server links are found.
        assertTrue(importError("socks5://user@proxy.example.com:1080").startsWith("Не нашли ссылок на серверы"))
        // A trojan link without a port fails with its own message.
        assertEquals("Некорректная ссылка: нет адреса или порта", importError("trojan://secret@tj.example.com#NoPort"))
        val url = serve(404, null, { "not found" }, mutableMapOf())
        // A non-200 subscription reply reports its status code.
        assertEquals("Подписка не загрузилась (404)", importError(url))
        // None of the failed imports left servers or subscriptions behind.
        assertTrue(servers.servers.value.isEmpty())
        assertTrue(servers.subscriptions.value.isEmpty())
    }
}
