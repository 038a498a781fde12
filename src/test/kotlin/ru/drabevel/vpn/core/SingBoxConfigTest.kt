/*
 * Builds sing-box configs with SingBoxConfig.build and checks the parsed JSON. The checks cover
 * the tun inbound, the proxy and direct outbounds, the route rules for each routing mode, per-app
 * package lists, and the messengers-only mode. They also cover automatic server choice and the
 * separate Xray config produced for XHTTP links. The build helper defaults to one server with id
 * own selected, all traffic routed and all apps included, and each test overrides only what it
 * checks. routeOf scans route rules in order and falls back to route.final, so tests check where a
 * connection ends up rather than the exact rule layout.
 */
package ru.drabevel.vpn.core

import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.drabevel.vpn.core.TestLinks.HY2
import ru.drabevel.vpn.core.TestLinks.REALITY
import ru.drabevel.vpn.core.TestLinks.TROJAN
import ru.drabevel.vpn.core.TestLinks.XHTTP
import ru.drabevel.vpn.core.TestLinks.XHTTP2

@RunWith(RobolectricTestRunner::class)
class SingBoxConfigTest {
    /**
     * The app's own package; build receives it, and the app-mode tests expect it kept out of the
     * tunnel.
     */
    private val pkg = "ru.drabevel.vpn"

    /**
     * Wraps url in an Api.Server whose first two fields are id, so the default selected value
     * matches it.
     */
    private fun own(url: String, id: String = "own") = Api.Server(id, id, "", url)

    private fun build(
        servers: List<Api.Server> = listOf(own(REALITY)),
        selected: String = "own",
        onlyMessengers: Boolean = false,
        routing: String = Prefs.ROUTE_ALL,
        appMode: String = Prefs.APPS_ALL,
        apps: Set<String> = emptySet(),
    ) = SingBoxConfig.build(servers, selected, onlyMessengers, pkg, routing, appMode, apps)

    /**
     * Lists a JSONArray's items by index as objects or strings, since org.json arrays are not
     * Kotlin collections.
     */
    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
    private fun JSONArray.strings() = (0 until length()).map { getString(it) }
    /**
     * single fails if the tag is missing or repeated.
     */
    private fun JSONObject.outbound(tag: String) = getJSONArray("outbounds").objects().single { it.getString("tag") == tag }
    private fun JSONObject.tun() = getJSONArray("inbounds").objects().single { it.getString("type") == "tun" }
    private fun JSONObject.route() = getJSONObject("route")

    /** Where the route sends a connection described by one rule field (first matching rule, else final). */
    private fun JSONObject.routeOf(field: String, value: String): String =
        route().getJSONArray("rules").objects()
            .firstOrNull { it.has("outbound") && it.optJSONArray(field)?.strings()?.contains(value) == true }
            ?.getString("outbound") ?: route().getString("final")

    @Test
    fun ownServerConfigCarriesTunServerAndRoutingModes() {
        // A REALITY link needs no Xray, so xray is null.
        val all = JSONObject(build().also { assertNull(it.xray) }.singbox)
        val tun = all.tun()
        assertTrue(tun.getBoolean("auto_route"))
        assertTrue(tun.getInt("mtu") > 0)
        assertTrue(tun.getJSONArray("address").strings().any { it.matches(Regex("\\d+\\.\\d+\\.\\d+\\.\\d+/\\d+")) })
        val proxy = all.outbound("proxy")
        // The proxy outbound is exactly what Links.parse gives for the link.
        assertEquals(Links.parse(REALITY).outbound.toString(), proxy.toString())
        assertEquals("direct", all.outbound("direct").getString("type"))
        // Only proxy and direct: a single server needs no urltest group.
        assertEquals(2, all.getJSONArray("outbounds").length())
        val rules = all.route().getJSONArray("rules").objects()
        // DNS is hijacked and private addresses go direct.
        assertTrue(rules.any { it.optString("action") == "hijack-dns" })
        assertTrue(rules.any { it.optBoolean("ip_is_private") && it.getString("outbound") == "direct" })
        assertTrue(all.route().getBoolean("auto_detect_interface"))
        // In the default mode domains with no specific rule go through the proxy, as final does.
        assertEquals("proxy", all.routeOf("domain_suffix", "gosuslugi.ru"))
        assertEquals("proxy", all.routeOf("domain_suffix", "youtube.com"))

        // ROUTE_RU_DIRECT sends the ru suffix direct and everything else through the proxy.
        val ru = JSONObject(build(routing = Prefs.ROUTE_RU_DIRECT).singbox)
        assertEquals("proxy", ru.route().getString("final"))
        assertEquals("direct", ru.routeOf("domain_suffix", "ru"))
        assertEquals("proxy", ru.routeOf("domain_suffix", "youtube.com"))

        // ROUTE_BLOCKED_ONLY inverts the default: final is direct, and only listed domains such as
        // youtube.com, discord.com and telegram.org use the proxy.
        val blocked = JSONObject(build(routing = Prefs.ROUTE_BLOCKED_ONLY).singbox)
        assertEquals("direct", blocked.route().getString("final"))
        assertEquals("proxy", blocked.routeOf("domain_suffix", "youtube.com"))
        assertEquals("proxy", blocked.routeOf("domain_suffix", "discord.com"))
        assertEquals("proxy", blocked.routeOf("domain_suffix", "telegram.org"))
        assertEquals("direct", blocked.routeOf("domain_suffix", "ru"))
    }

    @Test
    fun appModesKeepTheAppItselfOutOfTheTunnel() {
        // Local helpers: the tun inbound for an app mode, and a key's strings as a set, or null
        // when the key is absent.
        fun tunOf(mode: String, apps: Set<String>) = JSONObject(build(appMode = mode, apps = apps).singbox).tun()
        fun JSONObject.list(key: String) = optJSONArray(key)?.strings()?.toSet()

        val all = tunOf(Prefs.APPS_ALL, setOf("org.example.a"))
        // In APPS_ALL the chosen apps are ignored and only the own package is excluded.
        assertEquals(setOf(pkg), all.list("exclude_package"))
        assertNull(all.list("include_package"))

        val exclude = tunOf(Prefs.APPS_EXCLUDE, setOf("org.example.a", "org.example.b"))
        // APPS_EXCLUDE adds the chosen apps to the own package.
        assertEquals(setOf(pkg, "org.example.a", "org.example.b"), exclude.list("exclude_package"))
        assertNull(exclude.list("include_package"))

        val include = tunOf(Prefs.APPS_INCLUDE, setOf("org.example.a", pkg))
        // APPS_INCLUDE drops the own package from the include list even when it was chosen, and
        // then writes no exclude list.
        assertEquals(setOf("org.example.a"), include.list("include_package"))
        assertNull(include.list("exclude_package"))

        // an empty app list means every app
        val includeNone = tunOf(Prefs.APPS_INCLUDE, emptySet())
        assertEquals(setOf(pkg), includeNone.list("exclude_package"))
        assertNull(includeNone.list("include_package"))
    }

    @Test
    fun onlyMessengersSendsOnlyMessengersThroughTheServer() {
        // onlyMessengers overrides ROUTE_ALL, so final becomes direct.
        val cfg = JSONObject(build(onlyMessengers = true, routing = Prefs.ROUTE_ALL).singbox)
        assertEquals("direct", cfg.route().getString("final"))
        assertEquals("proxy", cfg.routeOf("domain_suffix", "telegram.org"))
        assertEquals("proxy", cfg.routeOf("domain_suffix", "discord.com"))
        // Messengers are matched by domain, IP range and Android package.
        assertEquals("proxy", cfg.routeOf("ip_cidr", "149.154.160.0/20"))
        assertEquals("proxy", cfg.routeOf("package_name", "org.telegram.messenger"))
        assertEquals("direct", cfg.routeOf("domain_suffix", "youtube.com"))
    }

    @Test
    fun autoChoosesAmongAllServersAndASelectedIdPicksOne() {
        val list = listOf(own(TROJAN, "a"), own(XHTTP, "b"), own(XHTTP2, "c"), own(HY2, "d"))
        // AUTO and an id that matches no server both fall back to an urltest over all servers.
        for (selected in listOf(Prefs.AUTO, "gone")) {
            val built = build(list, selected)
            val cfg = JSONObject(built.singbox)
            val urltest = cfg.outbound("proxy")
            assertEquals("urltest", urltest.getString("type"))
            val tags = urltest.getJSONArray("outbounds").strings()
            // Four distinct tags for the four servers.
            assertEquals(4, tags.toSet().size)
            // The two XHTTP servers appear as socks outbounds to local Xray, while trojan and
            // hysteria2 stay native.
            assertEquals(listOf("trojan", "socks", "socks", "hysteria2"), tags.map { cfg.outbound(it).getString("type") })
            // each xhttp server has its own local Xray SOCKS port
            val xray = JSONObject(built.xray!!)
            val ports = xray.getJSONArray("inbounds").objects().map { it.getInt("port") }
            // Each XHTTP server gets its own Xray inbound port.
            assertEquals(2, ports.toSet().size)
            // Ports line up in order with the socks outbounds, so each socks outbound reaches its
            // own Xray server.
            assertEquals(ports, tags.filter { cfg.outbound(it).getString("type") == "socks" }.map { cfg.outbound(it).getInt("server_port") })
            assertEquals(listOf("xh.example.com", "xh2.example.com"), xray.getJSONArray("outbounds").objects().map {
                it.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0).getString("address")
            })
        }

        // Selecting d yields that server alone as proxy, with no urltest, so there are only two
        // outbounds.
        val one = JSONObject(build(list, "d").singbox)
        assertEquals("hysteria2", one.outbound("proxy").getString("type"))
        assertEquals("hy.example.com", one.outbound("proxy").getString("server"))
        assertEquals(2, one.getJSONArray("outbounds").length())
    }

    @Test
    fun xhttpServerGoesThroughLocalXray() {
        val built = build(listOf(own(XHTTP)))
        // The sing-box side sees only a SOCKS proxy on loopback.
        val socks = JSONObject(built.singbox).outbound("proxy")
        assertEquals("socks", socks.getString("type"))
        assertEquals("127.0.0.1", socks.getString("server"))
        val port = socks.getInt("server_port")

        val xray = JSONObject(built.xray!!)
        val inbound = xray.getJSONArray("inbounds").objects().single()
        assertEquals("socks", inbound.getString("protocol"))
        assertEquals("127.0.0.1", inbound.getString("listen"))
        // Xray listens on the same port that the socks outbound targets.
        assertEquals(port, inbound.getInt("port"))
        val vless = xray.getJSONArray("outbounds").objects().single()
        assertEquals("vless", vless.getString("protocol"))
        val vnext = vless.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0)
        assertEquals("xh.example.com", vnext.getString("address"))
        assertEquals(8443, vnext.getInt("port"))
        assertEquals("xhttp", vless.getJSONObject("streamSettings").getString("network"))
        // A single routing rule ties that inbound's tag to the vless outbound.
        val rule = xray.getJSONObject("routing").getJSONArray("rules").objects().single()
        assertEquals(listOf(inbound.getString("tag")), rule.getJSONArray("inboundTag").strings())
        assertEquals(vless.getString("tag"), rule.getString("outboundTag"))
    }

    @Test
    fun unusableServersAreReported() {
        // An unsupported scheme makes build throw with a message naming the protocol.
        val e = runCatching { build(listOf(own("wireguard://key@wg.example.com:51820#WG"))) }.exceptionOrNull()
        assertEquals("Протокол wireguard не поддерживается", e?.message)
        // An empty server list also fails to build.
        assertFalse(runCatching { build(emptyList()) }.isSuccess)
    }
}
