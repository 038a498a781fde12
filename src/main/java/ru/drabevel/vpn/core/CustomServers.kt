/*
 * Stores the user's own proxy servers and subscriptions in shared preferences and exposes them as
 * state flows. Pasted text goes through import, which either treats a URL as a subscription and
 * passes it to refresh, or parses server links directly. refresh downloads a subscription, or asks
 * the API for trial ids, then replaces that subscription's servers. syncManaged reconciles
 * API-provided whitelist subscriptions with the stored ones, and every change goes through
 * saveServers or saveSubs, which write JSON and then publish the new list.
 */
package ru.drabevel.vpn.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Пользовательские серверы и подписки, сохраняемые локально.
 */
class CustomServers(context: Context) {

    private val app = context.applicationContext
    /**
     * Both lists live in this one preferences file under the keys "servers" and "subs", so the
     * load and save functions must agree on field names.
     */
    private val sp = context.getSharedPreferences("custom_servers", Context.MODE_PRIVATE)

    /**
     * subId links a server to the subscription that produced it; null means it was pasted by hand
     * and is stored as an empty "sub" string.
     */
    data class Server(val id: String, val name: String, val protocol: String, val url: String, val subId: String?)

    /**
     * updatedAt is epoch milliseconds, with 0 meaning never fetched; managed marks API-driven
     * entries, and expiresAt keeps the raw string the API sent.
     */
    data class Subscription(
        val id: String,
        val name: String,
        val url: String,
        val updatedAt: Long,
        val managed: Boolean = false,
        val expiresAt: String? = null,
    )

    /**
     * Initial values are read from preferences during construction.
     */
    private val _servers = MutableStateFlow(loadServers())
    val servers: StateFlow<List<Server>> = _servers
    private val _subs = MutableStateFlow(loadSubs())
    val subscriptions: StateFlow<List<Subscription>> = _subs

    /**
     * added counts only servers that were actually stored; skipped holds the messages of links
     * that failed to parse.
     */
    data class ImportResult(val added: Int, val skipped: List<String>)

    /** Добавление ссылок на серверы или подписки по URL. */
    suspend fun import(text: String): ImportResult {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) throw Links.LinkError("Вставьте ссылку на сервер или подписку")

        val isUrl = trimmed.startsWith("http://") || trimmed.startsWith("https://")
        /**
         * Only the first line is taken, so pasting several subscription URLs adds just the first.
         */
        if (isUrl) return addSubscription(trimmed.lines().first().trim())

        val parsed = Links.extract(trimmed)
        if (parsed.isEmpty()) {
            throw Links.LinkError(
                "Не нашли ссылок на серверы (vless://, vmess://, trojan://, ss://, hysteria2://, tuic://)"
            )
        }
        /**
         * Hand-added servers get a null subId, so removing a subscription never deletes them.
         */
        val (servers, skipped) = parseAll(parsed, null)
        if (servers.isEmpty()) {
            throw Links.LinkError(skipped.firstOrNull() ?: "Ссылки не поддерживаются")
        }
        /**
         * Duplicates are matched by exact link text, so pasting an already stored link adds
         * nothing and reports added = 0.
         */
        val existing = _servers.value.map { it.url }.toSet()
        val fresh = servers.filter { it.url !in existing }
        saveServers(_servers.value + fresh)
        return ImportResult(fresh.size, skipped)
    }

    private suspend fun addSubscription(url: String): ImportResult {
        // A known URL reuses its id, so refresh replaces that subscription's servers instead of
        // creating a copy; a new one starts with the host as its name and updatedAt 0.
        val sub = _subs.value.firstOrNull { it.url == url }
            ?: Subscription(java.util.UUID.randomUUID().toString(), hostOf(url), url, 0L)
        return refresh(sub)
    }

    /** Повторно скачать подписку и обновить её серверы без дублей. */
    suspend fun refresh(sub: Subscription, adoptTitle: Boolean = sub.managed): ImportResult {
        // Псевдо-подписка пробного вайтлиста — берём серверы из API, а не из URL.
        if (sub.id.startsWith("wlt-")) {
            // The id prefix alone routes trial pseudo-subscriptions to the API, keyed by this
            // device's hwid; sub.url is never downloaded.
            val t = Api.whitelistTrial(Device.hwid(app))
            val updated = sub.copy(expiresAt = t.expiresAt)
            return ImportResult(setManagedLinks(updated, t.links), emptyList())
        }
        // download throws LinkError on a non-2xx status or a network failure, so stored data stays
        // untouched.
        val (content, title) = download(sub.url)
        val extracted = Links.extract(content)
        if (extracted.isEmpty()) {
            throw Links.LinkError("По ссылке нет списка серверов в поддерживаемом формате")
        }
        val (fresh, skipped) = parseAll(extracted, sub.id)
        if (fresh.isEmpty()) {
            throw Links.LinkError(skipped.firstOrNull() ?: "Серверы подписки не поддерживаются")
        }
        // With adoptTitle true, the default for managed subscriptions, the stored name is kept;
        // otherwise a profile-title header replaces it.
        val updated = sub.copy(
            name = if (adoptTitle || title == null) sub.name else title,
            updatedAt = System.currentTimeMillis(),
        )
        saveSubs(_subs.value.filter { it.id != sub.id } + updated)
        // Old servers with this subId are replaced wholesale, and parseAll assigns new ids, so
        // server ids change on every refresh.
        saveServers(_servers.value.filter { it.subId != sub.id } + fresh)
        return ImportResult(fresh.size, skipped)
    }

    /** Синхронизировать вайтлист-подписки с API: добавить/обновить новые, убрать исчезнувшие. */
    suspend fun syncManaged(subs: List<Api.WhitelistSub>): List<String> {
        val errors = mutableListOf<String>()
        val remoteIds = subs.map { it.id }.toSet()
        // Убираем вайтлист-подписки, которых больше нет в ответе API.
        _subs.value.filter { it.managed && it.id.startsWith("wl-") && it.id !in remoteIds }
            .forEach { removeSubscription(it) }
        subs.forEach { rs ->
            val local = _subs.value.firstOrNull { it.id == rs.id }
            // Короткий клиентский кэш — просто подтягиваем срок действия из нового ответа.
            if (local != null && local.url == rs.url && System.currentTimeMillis() - local.updatedAt < 60 * 60_000L) {
                saveSubs(_subs.value.map { if (it.id == rs.id) it.copy(expiresAt = rs.expiresAt) else it })
                return@forEach
            }
            // The API's name and URL replace the local ones; the old updatedAt is carried over
            // until a load succeeds.
            val target = Subscription(
                rs.id, rs.name, rs.url, local?.updatedAt ?: 0L, managed = true, expiresAt = rs.expiresAt,
            )
            // Свежие серверы сервер отдаёт прямо в ответе — без HTTP к направленной URL.
            if (rs.links.isNotEmpty()) {
                setManagedLinks(target, rs.links)
                return@forEach
            }
            // Фоллбэк: тянем серверы по URL.
            try {
                // adoptTitle = true keeps the API name instead of the downloaded profile-title.
                refresh(target, adoptTitle = true)
            } catch (e: Exception) {
                errors += e.message ?: "Не удалось загрузить «${rs.name}»"
                // A new subscription is still saved with updatedAt 0 so it appears in the list; an
                // existing one keeps its previous servers.
                if (local == null) saveSubs(_subs.value + target)
            }
        }
        return errors
    }

    fun find(id: String): Server? = _servers.value.find { it.id == id }

    fun remove(server: Server) {
        val remain = _servers.value.filter { it.id != server.id }
        saveServers(remain)
    }

    /**
     * Deleting a subscription also drops every server tied to it.
     */
    fun removeSubscription(sub: Subscription) {
        saveSubs(_subs.value.filter { it.id != sub.id })
        saveServers(_servers.value.filter { it.subId != sub.id })
    }

    /**
     * Подставить серверы вайтлиста, полученные от сервера.
     * Возвращает число загруженных серверов.
     */
    fun setManagedLinks(sub: Subscription, links: List<String>): Int {
        // Parse errors are discarded, so the result can be smaller than links.size.
        val (fresh, _) = parseAll(links, sub.id)
        val updated = sub.copy(updatedAt = System.currentTimeMillis())
        saveSubs(_subs.value.filter { it.id != sub.id } + updated)
        saveServers(_servers.value.filter { it.subId != sub.id } + fresh)
        return fresh.size
    }

    // HWID устройства для заголовков запроса подписки.
    internal fun hwid(): String = Device.hwid(app)

    /**
     * Each parsed link gets a fresh random id, and the stored url is the original link text.
     */
    private fun parseAll(links: List<String>, subId: String?): Pair<List<Server>, List<String>> {
        val servers = mutableListOf<Server>()
        val skipped = mutableListOf<String>()
        links.forEach { link ->
            try {
                val parsed = Links.parse(link)
                servers += Server(
                    java.util.UUID.randomUUID().toString(), parsed.name, parsed.protocol, link, subId,
                )
            } catch (e: Exception) {
                skipped += e.message ?: "Неизвестная ошибка"
            }
        }
        return servers to skipped
    }

    /**
     * Malformed JSON or a missing required field makes the whole list load as empty rather than
     * partially.
     */
    private fun loadServers(): List<Server> = runCatching {
        val arr = JSONArray(sp.getString("servers", "[]"))
        (0 until arr.length()).map {
            val o = arr.getJSONObject(it)
            // Пустой "sub" означает сервер без подписки.
            CustomServers.Server(o.getString("id"), o.getString("name"), o.getString("protocol"), o.getString("url"), o.optString("sub").ifEmpty { null })
        }
    }.getOrDefault(emptyList())

    private fun loadSubs(): List<Subscription> = runCatching {
        val arr = JSONArray(sp.getString("subs", "[]"))
        (0 until arr.length()).map {
            val o = arr.getJSONObject(it)
            Subscription(
                o.getString("id"), o.getString("name"), o.getString("url"), o.optLong("updated"),
                o.optBoolean("managed"), o.optString("expires").ifEmpty { null },
            )
        }
    }.getOrDefault(emptyList())

    private fun saveServers(list: List<Server>) {
        // apply() writes asynchronously, so the flow below updates before the data reaches disk.
        sp.edit().putString("servers", JSONArray(list.map { JSONObject().put("id", it.id).put("name", it.name).put("protocol", it.protocol).put("url", it.url).put("sub", it.subId ?: "") }).toString()).apply()
        _servers.value = list
    }

    private fun saveSubs(list: List<Subscription>) {
        sp.edit().putString("subs", JSONArray(list.map {
            JSONObject().put("id", it.id).put("name", it.name).put("url", it.url).put("updated", it.updatedAt).put("managed", it.managed).put("expires", it.expiresAt ?: "")
        }).toString()).apply()
        _subs.value = list
    }

    /**
     * Runs on the IO dispatcher because HttpURLConnection blocks; returns the body text and an
     * optional title.
     */
    private suspend fun download(url: String): Pair<String, String?> = withContext(Dispatchers.IO) {
        val conn = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        conn.connectTimeout = 10_000
        conn.readTimeout = 20_000
        conn.setRequestProperty("User-Agent", "v2rayNG/1.9 (Example Client)")
        // Заголовки с HWID и данными устройства.
        conn.setRequestProperty("x-hwid", hwid())
        conn.setRequestProperty("x-device-os", "Android")
        conn.setRequestProperty("x-ver-os", android.os.Build.VERSION.RELEASE)
        conn.setRequestProperty("x-device-model", android.os.Build.MODEL)
        try {
            // Reading responseCode sends the request; any status outside 200..299, for example
            // 404, becomes a LinkError that includes the code.
            if (conn.responseCode !in 200..299) {
                throw Links.LinkError("Подписка не загрузилась (${conn.responseCode})")
            }
            val title = conn.getHeaderField("profile-title")?.let { decodeTitle(it) }
            conn.inputStream.bufferedReader().use { it.readText() } to title
        } catch (e: java.io.IOException) {
            // Network errors, including the 10 s connect and 20 s read timeouts, are rewritten
            // into a message naming the host.
            throw Links.LinkError("Подписка не загрузилась: нет связи с ${hostOf(url)}")
        } finally {
            conn.disconnect()
        }
    }

    internal fun decodeTitle(raw: String): String =
        if (raw.startsWith("base64:")) {
            runCatching {
                String(android.util.Base64.decode(raw.substringAfter("base64:"), android.util.Base64.DEFAULT), Charsets.UTF_8)
            }.getOrDefault(raw)
        } else {
            raw
        }

    /**
     * For an unparsable URL the input itself is returned, so callers always get a label.
     */
    internal fun hostOf(url: String): String = runCatching { java.net.URL(url).host }.getOrDefault(url)
}
