/*
 * Builds the JSON configs that drive the VPN. build picks the servers and parses each url with
 * Links.parse into a sing-box outbound and an optional Xray outbound. Every Xray one gets a
 * loopback SOCKS port, plus a matching inbound, outbound and rule in a separate Xray config. DNS,
 * route rules and the TUN inbound then follow from the routing mode, the messenger-only flag and
 * the app filter. Both configs come back as strings in one Built, the Xray one only when some
 * server needed it.
 */
package ru.drabevel.vpn.core

import java.net.InetAddress
import java.net.ServerSocket
import org.json.JSONArray
import org.json.JSONObject

/**
 * Конфиг ядра sing-box для выбранного сервера: TUN, outbound'ы серверов, DNS и маршрутизация.
 * VLESS xhttp идёт через ядро Xray: в sing-box — socks-outbound на его локальный SOCKS-вход,
 * а конфиг Xray возвращается в [Built.xray].
 */
object SingBoxConfig {

    /** [xray] — null, если ни одному серверу не нужно ядро Xray. */
    data class Built(val singbox: String, val xray: String?)

    private val MESSENGER_DOMAINS = listOf(
        "telegram.org", "t.me", "telegram.me", "telegra.ph", "telesco.pe", "tdesktop.com", "cdn-telegram.org",
        "discord.com", "discord.gg", "discordapp.com", "discordapp.net", "discord.media", "discordcdn.com",
    )
    private val MESSENGER_IPS = listOf(
        "91.105.192.0/23", "91.108.4.0/22", "91.108.8.0/22", "91.108.12.0/22", "91.108.16.0/22",
        "91.108.20.0/22", "91.108.56.0/22", "95.161.64.0/20", "149.154.160.0/20", "185.76.151.0/24",
        "2001:67c:4e8::/48", "2001:b28:f23c::/48", "2001:b28:f23d::/48", "2001:b28:f23f::/48", "2a0a:f280::/32",
    )
    private val MESSENGER_PACKAGES = listOf(
        "org.telegram.messenger", "org.telegram.messenger.web", "org.thunderdog.challegram", "com.discord",
    )

    /** Ресурсы, заблокированные или замедленные в России (режим blocked_only, вместе с мессенджерами). */
    private val BLOCKED_DOMAINS = listOf(
        "youtube.com", "youtu.be", "googlevideo.com", "ytimg.com", "ggpht.com", "youtube-nocookie.com",
        "instagram.com", "cdninstagram.com", "facebook.com", "fbcdn.net", "messenger.com", "threads.net",
        "twitter.com", "x.com", "twimg.com", "t.co", "linkedin.com", "licdn.com", "medium.com",
        "soundcloud.com", "patreon.com", "rutracker.org", "torproject.org", "proton.me", "signal.org",
        "chatgpt.com", "openai.com", "oaistatic.com", "claude.ai", "anthropic.com", "netflix.com", "nflxvideo.net",
    )

    /** Российские сайты (режим ru_direct): доменные зоны и крупные сервисы вне них. */
    private val RU_DOMAINS = listOf(
        "ru", "su", "xn--p1ai", "xn--p1acf", "yandex.net", "yandex.com", "yastatic.net", "yandexcloud.net",
        "vk.com", "vk.me", "vkuser.net", "userapi.com", "vk-cdn.net", "mycdn.me",
    )

    fun build(
        servers: List<Api.Server>,
        selectedId: String,
        onlyMessengers: Boolean,
        packageName: String,
        routing: String,
        appMode: String,
        apps: Set<String>,
    ): Built {
        if (servers.isEmpty()) throw IllegalStateException("Список серверов пуст")
        // "auto" или id, которого нет в списке, — лучший из всех серверов по urltest.
        val chosen = servers.filter { it.id == selectedId }.take(1).ifEmpty { servers }
        // Tags depend on how many servers were chosen. A single server is tagged "proxy" directly.
        // Several servers get "proxy-1", "proxy-2" and so on by position, so a failed parse leaves
        // a gap, such as proxy-1 and proxy-3.
        val results = chosen.mapIndexed { i, s ->
            runCatching { Links.parse(s.url, if (chosen.size == 1) "proxy" else "proxy-${i + 1}") }
        }
        // Неразобранные серверы в авто-выборе пропускаются; если не разобран ни один — ошибка первого.
        val parsed = results.mapNotNull { it.getOrNull() }
        // Every parse failed here, so results.first() is a failure and its exception is non-null.
        // The caller sees the first server's parse error.
        if (parsed.isEmpty()) throw results.first().exceptionOrNull()!!

        val outbounds = JSONArray()
        val xrayInbounds = JSONArray()
        val xrayOutbounds = JSONArray()
        val xrayRules = JSONArray()
        // Сокеты держатся открытыми, пока выбираются порты, чтобы два xhttp-сервера не получили один порт.
        val ports = mutableListOf<ServerSocket>()
        parsed.forEach { p ->
            val tag = p.outbound.getString("tag")
            if (p.xray != null) {
                // socks-outbound указывает на локальный SOCKS-вход Xray со своим портом.
                val port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).also { ports += it }.localPort
                // The sing-box outbound is pointed at that loopback port as SOCKS version 5.
                p.outbound.put("server", "127.0.0.1").put("server_port", port).put("version", "5")
                xrayInbounds.put(
                    JSONObject().put("tag", "in-$tag").put("listen", "127.0.0.1").put("port", port)
                        .put("protocol", "socks").put("settings", JSONObject().put("udp", true)),
                )
                // The Xray outbound takes the same tag as the sing-box one. The rule below ties
                // inbound in-<tag> to it, so each local port leads to exactly one server.
                xrayOutbounds.put(p.xray.put("tag", tag))
                xrayRules.put(
                    JSONObject().put("type", "field").put("inboundTag", JSONArray().put("in-$tag"))
                        .put("outboundTag", tag),
                )
            }
            outbounds.put(p.outbound)
        }
        // Closed only after the loop so that all ports stay distinct. Xray binds them later, when
        // it starts with this config.
        ports.forEach { it.close() }
        // With several servers, a urltest outbound tagged "proxy" groups the parsed tags. With one
        // server, its own outbound already has that tag, so "proxy" always resolves.
        if (chosen.size > 1) {
            outbounds.put(
                JSONObject().put("type", "urltest").put("tag", "proxy")
                    .put("outbounds", JSONArray(parsed.map { it.outbound.getString("tag") })),
            )
        }
        // direct is always added because the private-IP rule names it, as do the final route or
        // the domain rule.
        outbounds.put(JSONObject().put("type", "direct").put("tag", "direct"))

        // Только мессенджеры и blocked_only: через VPN — лишь перечисленное, остальное напрямую.
        val messengers = onlyMessengers || routing == Prefs.ROUTE_BLOCKED_ONLY
        // onlyMessengers wins over routing. Example: onlyMessengers false with blocked_only gives
        // the messenger plus blocked lists. Any routing value not listed gives an empty list, so
        // all traffic goes through proxy.
        val domains = when {
            onlyMessengers -> MESSENGER_DOMAINS
            routing == Prefs.ROUTE_BLOCKED_ONLY -> MESSENGER_DOMAINS + BLOCKED_DOMAINS
            routing == Prefs.ROUTE_RU_DIRECT -> RU_DOMAINS
            else -> emptyList()
        }
        // final and other are opposites. In messenger modes, listed traffic goes through proxy and
        // the rest goes direct. In ru_direct, listed domains go direct and the rest goes through
        // proxy.
        val final = if (messengers) "direct" else "proxy"
        val other = if (messengers) "proxy" else "direct"
        // Sniffing comes first so that the domain_suffix rule below can match sniffed names. DNS
        // hijack and private addresses are handled before any domain or IP rule.
        val rules = JSONArray()
            .put(JSONObject().put("action", "sniff"))
            .put(JSONObject().put("protocol", "dns").put("action", "hijack-dns"))
            .put(JSONObject().put("ip_is_private", true).put("outbound", "direct"))
        if (domains.isNotEmpty()) rules.put(JSONObject().put("domain_suffix", JSONArray(domains)).put("outbound", other))
        // Messenger IP ranges and packages go through proxy even when no domain name is seen.
        if (messengers) {
            rules.put(JSONObject().put("ip_cidr", JSONArray(MESSENGER_IPS)).put("outbound", "proxy"))
            rules.put(JSONObject().put("package_name", JSONArray(MESSENGER_PACKAGES)).put("outbound", "proxy"))
        }

        val dnsRules = JSONArray()
        if (domains.isNotEmpty()) {
            // DNS follows the traffic: listed domains resolve remotely in messenger modes and
            // locally in ru_direct.
            dnsRules.put(JSONObject().put("domain_suffix", JSONArray(domains)).put("server", if (messengers) "remote" else "local"))
        }
        // The remote server uses TLS and is reached through the proxy outbound. The DNS final
        // mirrors the route final: local in messenger modes, remote otherwise.
        val dns = JSONObject()
            .put(
                "servers",
                JSONArray()
                    .put(JSONObject().put("type", "tls").put("tag", "remote").put("server", "1.1.1.1").put("detour", "proxy"))
                    .put(JSONObject().put("type", "local").put("tag", "local")),
            )
            .put("rules", dnsRules)
            .put("final", if (messengers) "local" else "remote")

        // Своё приложение (и ядро Xray в его процессе) всегда вне туннеля; пустой список приложений — все.
        val tun = JSONObject().put("type", "tun").put("tag", "tun-in")
            .put("address", JSONArray().put("172.19.0.1/30").put("fdfe:dcba:9876::1/126"))
            .put("mtu", 9000)
            .put("auto_route", true)
        // The own package is taken out of the include list, so it is never tunnelled.
        val included = apps - packageName
        // Example: include mode with apps containing only the own package leaves included empty.
        // The else branch then excludes just the own package, so every other app is tunnelled. Any
        // mode other than include or exclude also ends up there.
        if (appMode == Prefs.APPS_INCLUDE && included.isNotEmpty()) {
            tun.put("include_package", JSONArray(included))
        } else {
            tun.put("exclude_package", JSONArray(if (appMode == Prefs.APPS_EXCLUDE) apps + packageName else setOf(packageName)))
        }

        val singbox = JSONObject()
            .put("log", JSONObject().put("level", "warn"))
            .put("dns", dns)
            .put("inbounds", JSONArray().put(tun))
            .put("outbounds", outbounds)
            .put(
                "route",
                JSONObject().put("rules", rules).put("final", final)
                    .put("auto_detect_interface", true).put("default_domain_resolver", "local"),
            )
        // Without Xray inbounds there is no Xray config, and xray is null.
        val xray = if (xrayInbounds.length() == 0) null else JSONObject()
            .put("log", JSONObject().put("loglevel", "warning"))
            .put("inbounds", xrayInbounds)
            .put("outbounds", xrayOutbounds)
            .put("routing", JSONObject().put("rules", xrayRules))
            .toString()
        return Built(singbox.toString(), xray)
    }
}
