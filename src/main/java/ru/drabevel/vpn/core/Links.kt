/*
 * Turns server share links into sing-box outbound JSON and, for VLESS over xhttp/splithttp, also
 * into an Xray outbound. extract splits pasted text or a base64 subscription into candidate links.
 * parse then picks a per-protocol builder from the text before "://". The builders share stateless
 * helpers: uri checks host and port, base fills type/tag/server/port, tls and tlsObject build the
 * TLS block, transport builds the transport block and name picks a display name. Every rejection
 * this code detects is raised as LinkError carrying a user-facing message.
 */
package ru.drabevel.vpn.core

import android.net.Uri
import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.regex.Pattern

/**
 * Парсер ссылок на серверы в outbound для sing-box: vless, vmess, trojan, shadowsocks, hysteria2, tuic.
 *
 * VLESS с транспортом xhttp/splithttp собирается в конфиг ядра Xray, а в sing-box уходит socks-outbound.
 */
object Links {

    /**
     * Subclasses IllegalArgumentException, so callers that catch that type also catch these
     * errors.
     */
    class LinkError(message: String) : IllegalArgumentException(message)

    /** Результат парсинга: имя, протокол, хост, sing-box-outbound и, при ядре xray, конфиг Xray. */
    data class Parsed(
        val name: String,
        val protocol: String,
        val host: String,
        val outbound: JSONObject,
        /** outbound конфига Xray (vless xhttp) — или null для sing-box-outbound. */
        val xray: JSONObject? = null,
    )

    /**
     * Used only by isLink; parse keeps its own list of the same seven scheme names, so a scheme
     * added here must also be added to parse's when.
     */
    private val SCHEMES = setOf("vless", "vmess", "trojan", "ss", "hysteria2", "hy2", "tuic")

    /** Транспорты, для которых outbound собирается для ядра Xray, а не шаблоном sing-box. */
    private val XHTTP_TYPES = setOf("xhttp", "splithttp")

    // ---- ядро парсинга ----

    fun parse(url: String, tag: String = "proxy"): Parsed {
        /**
         * Trimming keeps leading whitespace or newlines from pasted text out of the scheme
         * comparison.
         */
        val link = url.trim()
        /**
         * Without "://" the whole string counts as the scheme, so plain text lands in else and is
         * echoed in the error. Locale.ROOT keeps "TUIC" or "HY2" lowercasing locale-independent.
         */
        return when (link.substringBefore("://").lowercase(Locale.ROOT)) {
            "vless" -> vless(link, tag)
            "vmess" -> vmess(link, tag)
            "trojan" -> trojan(link, tag)
            "ss" -> shadowsocks(link, tag)
            "hysteria2", "hy2" -> hysteria2(link, tag)
            "tuic" -> tuic(link, tag)
            else -> throw LinkError("Протокол ${link.substringBefore("://")} не поддерживается")
        }
    }

    /** Принимает одну ссылку, список ссылок построчно или base64-подписку. */
    fun extract(text: String): List<String> {
        // Input containing "://" anywhere is never base64-decoded; only text with no scheme
        // separator at all is treated as a subscription.
        var link = text.trim()
        if (!link.contains("://")) {
            // Пробельные символы внутри base64-подписки убираем перед декодированием.
            val clean = link.replace(Regex("\\s"), "")
            // If decoding fails or is rejected, the original text is kept, which then yields an
            // empty list rather than an error.
            link = decodeBase64(clean) ?: link
        }
        // Lines are trimmed, and blank lines, comments and unsupported schemes are dropped
        // silently; duplicates are kept, and passing isLink does not guarantee parse succeeds.
        return link.lines().map { it.trim() }.filter { isLink(it) }
    }

    /**
     * Checks only the scheme prefix, not whether host, port or parameters are valid.
     */
    fun isLink(text: String): Boolean =
        text.trim().substringBefore("://").lowercase(Locale.ROOT) in SCHEMES

    // ---- протоколы ----

    private fun vless(link: String, tag: String): Parsed {
        val uri = uri(link)
        // The percent-decoded userinfo is taken as the UUID; a link with no "@" part has no
        // userinfo and is rejected.
        val uuid = Uri.decode(uri.encodedUserInfo ?: "")
        if (uuid.isEmpty()) throw LinkError("В ссылке нет UUID")
        // xhttp/splithttp собирается для ядра Xray.
        if (queryParam(uri, "type") in XHTTP_TYPES) return vlessXhttp(uri, uuid, tag)
        val outbound = base("vless", tag, uri).put("uuid", uuid)
        queryParam(uri, "flow").takeIf { it.isNotEmpty() }?.let { outbound.put("flow", it) }
        // packet_encoding по умолчанию — xudp.
        outbound.put("packet_encoding", queryParam(uri, "packetEncoding").ifEmpty { "xudp" })
        // The "host" parameter serves only as the SNI fallback when "sni" is missing; an empty
        // security value produces no tls key.
        tls(queryParam(uri, "security"), uri, queryParam(uri, "host"))?.let { outbound.put("tls", it) }
        transport(queryParam(uri, "type"), queryParam(uri, "host"), queryParam(uri, "path"), queryParam(uri, "serviceName"))
            ?.let { outbound.put("transport", it) }
        return Parsed(name(uri), "VLESS", uri.host ?: "", outbound)
    }

    private fun vmess(link: String, tag: String): Parsed {
        // The part after "://" and before "#" is base64 JSON; a failed or rejected decode and bad
        // JSON share one message.
        val body = decodeBase64(link.substringAfter("://").substringBefore("#"))
            ?: throw LinkError("Не удалось прочитать vmess-ссылку")
        val j = runCatching { JSONObject(body) }.getOrNull()
            ?: throw LinkError("Не удалось прочитать vmess-ссылку")
        val host = j.optString("add").ifEmpty { throw LinkError("В ссылке нет адреса сервера") }
        // optString turns a numeric port into text, so both "443" and 443 in the JSON parse.
        val port = j.optString("port").toIntOrNull() ?: throw LinkError("В ссылке нет порта")

        // A missing or non-numeric "aid" becomes alter_id 0; "scy" defaults to auto.
        val outbound = JSONObject().put("type", "vmess").put("tag", tag)
            .put("server", host).put("server_port", port).put("uuid", j.optString("id"))
            .put("alter_id", j.optString("aid").toIntOrNull() ?: 0)
            .put("security", j.optString("scy").ifEmpty { "auto" })
            .put("packet_encoding", "xudp")
        // TLS is added only when the field is exactly "tls"; its insecure flag is always false
        // here.
        if (j.optString("tls") == "tls") {
            // SNI falls back from "sni" to "host" to the server address.
            val sni = j.optString("sni").ifEmpty { j.optString("host").ifEmpty { host } }
            outbound.put("tls", tlsObject(sni, j.optString("alpn"), j.optString("fp"), false))
        }
        val net = j.optString("net").let { if (it == "h2") "http" else it }
        // "path" is passed as both path and service, so for grpc the service name comes from the
        // path field.
        transport(net, j.optString("host"), j.optString("path"), j.optString("path"))
            ?.let { outbound.put("transport", it) }
        return Parsed(j.optString("ps").ifEmpty { host }, "VMess", host, outbound)
    }

    private fun trojan(link: String, tag: String): Parsed {
        val uri = uri(link)
        // The password is not checked, so an empty userinfo gives an empty password.
        val outbound = base("trojan", tag, uri)
            .put("password", Uri.decode(uri.encodedUserInfo ?: ""))
        // Security defaults to tls when absent; only an explicit "none" turns TLS off.
        val security = queryParam(uri, "security").ifEmpty { "tls" }
        // SNI fallback chain: sni parameter, then host parameter, then the link's host.
        tls(security, uri, queryParam(uri, "host").ifEmpty { uri.host ?: "" })?.let { outbound.put("tls", it) }
        transport(queryParam(uri, "type"), queryParam(uri, "host"), queryParam(uri, "path"), queryParam(uri, "serviceName"))
            ?.let { outbound.put("transport", it) }
        return Parsed(name(uri), "Trojan", uri.host ?: "", outbound)
    }

    private fun shadowsocks(link: String, tag: String): Parsed {
        // Everything before "#"; the plugin check below also searches this text.
        val fragment = link.substringBefore("#")
        val name = Uri.decode(link.substringAfter("#", ""))
        // Cutting at "?" can leave a trailing "/" such as "host:8388/", which the port parsing
        // trims.
        var body = fragment.substringAfter("://").substringBefore("?").substringBefore("/?")

        // ss:// бывает SIP002 (userinfo открытым текстом или в base64) и legacy (всё в base64).
        if ("@" !in body) {
            // Legacy form: the whole body is base64 of "method:password@host:port"; it is
            // percent-decoded first so an encoded "=" padding still decodes.
            body = decodeBase64(Uri.decode(body)) ?: throw LinkError("Не удалось прочитать ss-ссылку")
        }
        // Splitting at the last "@" lets the password itself contain "@".
        val userInfo = body.substringBeforeLast("@")
        val hostPort = body.substringAfterLast("@")
        // SIP002 userinfo is either plain "method:password" or base64 of it; the presence of ":"
        // after percent-decoding decides which.
        val credentials = Uri.decode(userInfo).let {
            if (it.contains(":")) it else decodeBase64(it) ?: throw LinkError("Не удалось прочитать ss-ссылку")
        }
        val method = credentials.substringBefore(":")
        // If there is no colon, the password becomes the whole credentials string.
        val password = credentials.substringAfter(":", credentials)

        // Splitting at the last ":" keeps IPv6 colons: "[2001:db8::1]:8388" gives host
        // "2001:db8::1" and port 8388.
        val host = hostPort.substringBeforeLast(":").trim('[', ']')
        val port = hostPort.substringAfterLast(":").trimEnd('/').toIntOrNull()
            ?: throw LinkError("В ссылке нет порта")
        // Runs after address parsing, so a malformed link reports its own error before the plugin
        // one.
        if ("plugin=" in fragment) throw LinkError("Shadowsocks с плагинами пока не поддерживается")

        val outbound = JSONObject().put("type", "shadowsocks").put("tag", tag)
            .put("server", host).put("server_port", port)
            .put("method", method).put("password", password)
        return Parsed(name.ifEmpty { host }, "Shadowsocks", host, outbound)
    }

    private fun hysteria2(link: String, tag: String): Parsed {
        val uri = uri(link)
        // The userinfo is split at the first colon, each part is decoded and the parts are
        // rejoined with ":", so "user:pass" stays one password string.
        val password = (uri.encodedUserInfo ?: "")
            .split(":", limit = 2).joinToString(":") { Uri.decode(it) }
        val outbound = base("hysteria2", tag, uri).put("password", password)
        // TLS is always enabled with ALPN fixed to h3 and no uTLS block; insecure is set only by
        // insecure=1.
        outbound.put(
            "tls", tlsObject(queryParam(uri, "sni"), "h3", "", queryParam(uri, "insecure") == "1")
                .put("alpn", JSONArray(listOf("h3"))),
        )
        if (queryParam(uri, "obfs") == "salamander") {
            outbound.put("obfs", JSONObject().put("type", "salamander").put("password", queryParam(uri, "obfs-password")))
        }
        return Parsed(name(uri), "Hysteria2", uri.host ?: "", outbound)
    }

    /**
     * TUIC: sing-box-outbound `tuic`. В userinfo — UUID:password; параметры congestion_control,
     * udp_relay_mode, alpn, sni и allow_insecure/insecure, с умолчаниями bbr, native и h3.
     */
    private fun tuic(link: String, tag: String): Parsed {
        val uri = uri(link)
        // Split into at most two parts, so a missing password becomes "" and a password may
        // contain ":".
        val userInfo = (uri.encodedUserInfo ?: "").split(":", limit = 2).map { Uri.decode(it) }
        val outbound = base("tuic", tag, uri)
            .put("uuid", userInfo.getOrElse(0) { "" })
            .put("password", userInfo.getOrElse(1) { "" })
        outbound.put("congestion_control", queryParam(uri, "congestion_control").ifEmpty { "bbr" })
        outbound.put("udp_relay_mode", queryParam(uri, "udp_relay_mode").ifEmpty { "native" })
        // TLS is always on; both allow_insecure=1 and insecure=1 enable insecure mode.
        outbound.put(
            "tls",
            tlsObject(
                queryParam(uri, "sni"),
                queryParam(uri, "alpn").ifEmpty { "h3" },
                "",
                queryParam(uri, "allow_insecure") == "1" || queryParam(uri, "insecure") == "1",
            ),
        )
        return Parsed(name(uri), "TUIC", uri.host ?: "", outbound)
    }

    // ---- TLS / транспорт ----

    private fun tls(security: String, uri: Uri, sniFallback: String): JSONObject? {
        // The explicit sni parameter wins over the fallback the caller supplies.
        val sni = queryParam(uri, "sni").ifEmpty { sniFallback }
        // Returning null for "" or "none" means callers add no tls key; "xtls" is handled like
        // plain tls.
        return when (security) {
            "", "none" -> null
            "tls", "xtls" -> tlsObject(
                sni,
                queryParam(uri, "alpn"),
                queryParam(uri, "fp"),
                queryParam(uri, "allowInsecure") == "1" || queryParam(uri, "insecure") == "1",
            )
            "reality" -> tlsObject(queryParam(uri, "sni"), "", queryParam(uri, "fp").ifEmpty { "chrome" }, false)
                .put(
                    "reality",
                    JSONObject()
                        .put("enabled", true)
                        .put("public_key", queryParam(uri, "pbk"))
                        .put("short_id", queryParam(uri, "sid")),
                )
            else -> throw LinkError("Шифрование $security не поддерживается")
        }
    }

    /**
     * Builds the sing-box TLS object; empty arguments leave their keys out, and enabled is always
     * true.
     */
    private fun tlsObject(sni: String, alpn: String, fingerprint: String, insecure: Boolean): JSONObject {
        val t = JSONObject().put("enabled", true)
        if (sni.isNotEmpty()) t.put("server_name", sni)
        if (insecure) t.put("insecure", true)
        // "h2, http/1.1" becomes ["h2","http/1.1"]; an empty string gives no alpn key.
        val alpnList = alpn.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (alpnList.isNotEmpty()) t.put("alpn", JSONArray(alpnList))
        if (fingerprint.isNotEmpty()) {
            t.put("utls", JSONObject().put("enabled", true).put("fingerprint", fingerprint))
        }
        return t
    }

    /**
     * Returns null for plain TCP so no transport key is written; unknown types such as "xhttp" on
     * trojan raise LinkError.
     */
    private fun transport(type: String, host: String, path: String, service: String): JSONObject? =
        when (type) {
            "", "raw", "tcp" -> null
            "ws" -> JSONObject().put("type", "ws").apply {
                // Early-data может быть зашит прямо в path ("/vless?ed=2048") — выносим его в max_early_data.
                val ed = Uri.parse("http://x$path").getQueryParameter("ed")?.toIntOrNull()
                // "/vless?ed=2048" gives path "/vless" and max_early_data 2048; with no numeric ed
                // the path keeps any query, and an empty path becomes "/".
                put("path", if (ed != null) path.substringBefore("?") else path.ifEmpty { "/" })
                if (ed != null) {
                    put("max_early_data", ed)
                    put("early_data_header_name", "Sec-WebSocket-Protocol")
                }
                if (host.isNotEmpty()) put("headers", JSONObject().put("Host", host))
            }
            "grpc" -> JSONObject().put("type", "grpc").put("service_name", service)
            "http", "h2" -> JSONObject().put("type", "http").apply {
                // A comma-separated host list becomes a JSON array of trimmed names.
                if (host.isNotEmpty()) put("host", JSONArray(host.split(",").map { it.trim() }))
                if (path.isNotEmpty()) put("path", path)
            }
            "httpupgrade" -> JSONObject().put("type", "httpupgrade")
                .put("path", path.ifEmpty { "/" }).apply {
                    if (host.isNotEmpty()) put("host", host)
                }
            else -> throw LinkError("Транспорт $type пока не поддерживается")
        }

    // ---- vless + xhttp через ядро Xray ----

    /**
     * VLESS с транспортом xhttp/splithttp → outbound ядра Xray; в sing-box уходит socks-outbound.
     * TLS/Reality/XHTTP-параметры переносятся в `streamSettings`.
     */
    private fun vlessXhttp(uri: Uri, uuid: String, tag: String): Parsed {
        // xhttpSettings: path, mode, host и extra из ссылки.
        val xhttpSettings = JSONObject().put("path", queryParam(uri, "path").ifEmpty { "/" })
            .put("mode", queryParam(uri, "mode").ifEmpty { "auto" })
        // The Host value goes into xhttpSettings only when the link supplies one.
        queryParam(uri, "host").takeIf { it.isNotEmpty() }?.let { xhttpSettings.put("host", it) }
        // "extra" must be a JSON object string; invalid JSON is dropped silently instead of
        // failing the link.
        queryParam(uri, "extra").takeIf { it.isNotEmpty() }
            ?.let { runCatching { JSONObject(it) }.getOrNull()?.let { x -> xhttpSettings.put("extra", x) } }

        // The sockopt domainStrategy is fixed at UseIPv4 for every xhttp link.
        val streamSettings = JSONObject().put("network", "xhttp").put("xhttpSettings", xhttpSettings)
            .put("sockopt", JSONObject().put("domainStrategy", "UseIPv4"))
        // A missing fingerprint becomes chrome for both the tls and reality branches.
        val fp = queryParam(uri, "fp").ifEmpty { "chrome" }
        when (val security = queryParam(uri, "security")) {
            "tls" -> streamSettings.put("security", "tls").put(
                "tlsSettings",
                JSONObject()
                    .put("serverName", queryParam(uri, "sni").ifEmpty { queryParam(uri, "host").ifEmpty { uri.host ?: "" } })
                    .put("fingerprint", fp)
                    .put("allowInsecure", queryParam(uri, "allowInsecure") == "1" || queryParam(uri, "insecure") == "1")
                    .apply {
                        // Same comma-splitting rule as tlsObject; an empty alpn gives no key.
                        val alpn = queryParam(uri, "alpn").split(",").map { it.trim() }.filter { it.isNotEmpty() }
                        if (alpn.isNotEmpty()) put("alpn", JSONArray(alpn))
                    },
            )
            "reality" -> streamSettings.put("security", "reality").put(
                "realitySettings",
                JSONObject()
                    .put("serverName", queryParam(uri, "sni"))
                    .put("fingerprint", fp)
                    .put("publicKey", queryParam(uri, "pbk"))
                    .put("shortId", queryParam(uri, "sid"))
                    .apply { queryParam(uri, "spx").takeIf { it.isNotEmpty() }?.let { put("spiderX", it) } },
            )
            "", "none" -> streamSettings.put("security", "none")
            else -> throw LinkError("Шифрование $security не поддерживается")
        }

        val flow = queryParam(uri, "flow")
        // Encryption defaults to "none" when the link omits it.
        val user = JSONObject().put("id", uuid)
            .put("encryption", queryParam(uri, "encryption").ifEmpty { "none" })
        if (flow.isNotEmpty()) user.put("flow", flow)

        // A single vnext server with a single user; the port is already known to be positive
        // because uri() checked it.
        val xrayOutbound = JSONObject().put("protocol", "vless")
            .put(
                "settings",
                JSONObject().put(
                    "vnext",
                    JSONArray().put(JSONObject().put("address", uri.host).put("port", uri.port).put("users", JSONArray().put(user))),
                ),
            )
            .put("streamSettings", streamSettings)

        // The sing-box outbound is a socks entry built by base from the link's host and port; the
        // Xray outbound is returned separately in the xray field.
        return Parsed(name(uri), "VLESS XHTTP", uri.host ?: "", base("socks", tag, uri), xrayOutbound)
    }

    // ---- утилиты ----

    private fun base(type: String, tag: String, uri: Uri): JSONObject =
        JSONObject().put("type", type).put("tag", tag).put("server", uri.host).put("server_port", uri.port)

    private fun uri(link: String): Uri {
        // Uri.parse does not throw on malformed text, so validity is checked explicitly below.
        val uri = Uri.parse(link)
        if (uri.host.isNullOrEmpty() || uri.port <= 0) throw LinkError("Некорректная ссылка: нет адреса или порта")
        return uri
    }

    /**
     * A link with no "#name" shows its host as the name.
     */
    private fun name(uri: Uri): String = Uri.decode(uri.encodedFragment ?: "").ifEmpty { uri.host ?: "" }

    /**
     * A missing parameter becomes "", which lets callers use isEmpty and ifEmpty in place of null
     * checks.
     */
    private fun queryParam(uri: Uri, key: String): String = uri.getQueryParameter(key) ?: ""

    private fun decodeBase64(value: String): String? {
        // URL-safe characters are mapped to the standard alphabet so both variants decode.
        val padded = value.trim().replace('-', '+').replace('_', '/')
        // Padding is restored to a multiple of four: a length of 10 gets two "=", while 12 gets
        // none.
        val normalized = padded + "=".repeat((4 - padded.length % 4) % 4)
        // Декодированное принимаем, только если оно не пустое и в нём нет управляющих символов ниже табуляции.
        return runCatching {
            // A decoding exception becomes null through runCatching; the result is accepted only
            // if non-empty and free of characters below tab, which rejects binary garbage from
            // non-base64 text.
            String(Base64.decode(normalized, Base64.DEFAULT), Charsets.UTF_8)
        }.getOrNull()?.takeIf { decoded ->
            decoded.isNotEmpty() && decoded.all { it >= '\t' }
        }
    }
}
