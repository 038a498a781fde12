/*
 * Blocking HTTP JSON client for the account backend, wrapped in suspend functions. send runs on
 * the IO dispatcher, tries each base in FOREIGN_BASES and returns the status and body of the first
 * one that answers. The endpoint functions go through apiCall, send JSON bodies with trimmed user
 * input and map replies into the data classes with org.json. Missing required fields throw
 * JSONException, while optional ones become null, an empty string or zero.
 */
package ru.drabevel.vpn.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Клиент API аккаунта: вход, доступ, гостевой и пробный доступ, коды. */
object Api {

    /**
     * Адреса API без завершающего `/`, пробуются по порядку. Системное свойство
     * `ru.drabevel.vpn.api.bases` (через запятую) или присваивание указывает их на другой сервер.
     */
    @Volatile
    var FOREIGN_BASES: List<String> = System.getProperty("ru.drabevel.vpn.api.bases")
        ?.split(',')?.map { it.trim().trimEnd('/') }?.filter { it.isNotEmpty() }
        ?: listOf("https://api.example.invalid")

    /** Коды ошибок из поля `detail` → текст для пользователя. */
    val ERRORS: Map<String, String> = mapOf(
        "invalid_code" to "Неверный код",
        "invalid_email" to "Проверьте адрес почты",
        "code_not_found" to "Код не найден или уже использован",
        "login_not_found" to "Вход не найден — начните заново",
    )

    /**
     * send uses status 0 when no base answered. code defaults to null.
     */
    class ApiError(message: String, val status: Int, val code: String? = null) : Exception(message)

    data class Server(val id: String, val name: String, val flag: String, val url: String)

    /**
     * expiresAt, freeReason and freeCode are null when absent or blank. free is false and the
     * traffic figures are 0 when absent.
     */
    data class Access(
        val protocol: String,
        val servers: List<Server>,
        val expiresAt: String?,
        val free: Boolean,
        val freeReason: String?,
        val freeCode: String?,
        val trafficUsed: Long,
        val trafficLimit: Long,
    )

    data class WhitelistSub(
        val id: String,
        val name: String,
        val url: String,
        val expiresAt: String?,
        val links: List<String>,
    )

    data class ServerStatus(val url: String, val online: Boolean)

    /**
     * Один запрос к API: (HTTP-код, тело). Базы пробуются по порядку, пока одна не ответит; если не ответила
     * ни одна — ApiError со статусом 0, который вызывающие ловят как любую ошибку API.
     */
    suspend fun send(method: String, path: String, token: String?, body: JSONObject?): Pair<Int, String> =
        withContext(Dispatchers.IO) {
            // Bases are tried in list order. With an empty list the loop does nothing and the
            // no-connection error is thrown at once.
            for (base in FOREIGN_BASES) {
                try {
                    // Any HTTP reply returns from here, 4xx and 5xx included, so only IOExceptions
                    // move on to the next base. Example: with bases A and B, A refuses the
                    // connection and B answers 404, so (404, body) is returned.
                    return@withContext request(base + path, method, token, body)
                } catch (_: IOException) {
                }
            }
            throw ApiError("Нет связи с сервером. Проверьте интернет.", 0)
        }

    private fun request(url: String, method: String, token: String?, body: JSONObject?): Pair<Int, String> {
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = method
            // These limits apply per base: up to 10 s to connect and 15 s for each read. With
            // several dead bases the waits add up.
            conn.connectTimeout = 10_000
            conn.readTimeout = 15_000
            conn.setRequestProperty("Accept", "application/json")
            // With a null token no Authorization header is sent, as for the login, guest and trial
            // calls.
            if (token != null) conn.setRequestProperty("Authorization", "Bearer $token")
            if (body != null) {
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                // Kotlin's toByteArray encodes in UTF-8, which matches the charset in the header
                // above. use closes the stream before the response is read.
                conn.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            // Reading responseCode sends the request and waits for the status line. Timeouts and
            // refused connections surface here as IOException.
            val code = conn.responseCode
            // errorStream can be null for an error reply without a body, and that gives an empty
            // string.
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            return code to (stream?.bufferedReader()?.use { it.readText() } ?: "")
        } finally {
            // Runs on success and on failure, so no connection stays open while the next base is
            // tried.
            conn.disconnect()
        }
    }

    suspend fun reachable(): Boolean = withContext(Dispatchers.IO) { ru.drabevel.vpn.core.reachable() }

    suspend fun access(token: String): Access {
        val j = apiCall("GET", "/api/app/access", token, null)
        val sj = j.getJSONArray("servers")
        // id, name and url are required for each server and throw JSONException when missing. A
        // missing flag becomes an empty string.
        val servers = (0 until sj.length()).map {
            val s = sj.getJSONObject(it)
            Server(s.getString("id"), s.getString("name"), s.optString("flag"), s.getString("url"))
        }
        return Access(
            j.getString("protocol"), servers, j.str("expiresAt"), j.optBoolean("free"),
            j.str("freeReason"), j.str("freeCode"), j.optLong("trafficUsed"), j.optLong("trafficLimit"),
        )
    }

    suspend fun whitelistTrial(hwid: String): WhitelistSub =
        sub(apiCall("POST", "/api/app/whitelist/trial", null, JSONObject().put("hwid", hwid)))

    suspend fun whitelist(token: String, hwid: String): List<WhitelistSub> {
        val a = apiCall("POST", "/api/app/whitelist", token, JSONObject().put("hwid", hwid))
            .getJSONArray("subscriptions")
        return (0 until a.length()).map { sub(a.getJSONObject(it)) }
    }

    /** (ссылка гостевого сервера, срок в UTC ISO). */
    suspend fun guestSession(hwid: String): Pair<String, String> {
        val j = apiCall("POST", "/api/app/guest", null, JSONObject().put("hwid", hwid))
        // Unlike str, optString gives an empty string rather than null when expiresAt is missing.
        return j.getString("url") to j.optString("expiresAt")
    }

    /** (токен для опроса, ссылка на бота в Telegram). */
    suspend fun startLogin(): Pair<String, String> {
        val j = apiCall("POST", "/api/app/auth/telegram", null, null)
        return j.getString("token") to j.getString("url")
    }

    /** Токен сессии, или null, пока вход в боте не подтверждён. */
    suspend fun pollLogin(token: String): String? =
        apiCall("GET", "/api/app/auth/telegram/$token", null, null).str("token")

    suspend fun emailRequest(email: String) {
        // The address is trimmed here and in emailVerify, so both calls send the same text.
        apiCall("POST", "/api/app/auth/email", null, JSONObject().put("email", email.trim()))
    }

    suspend fun emailVerify(email: String, code: String): String =
        apiCall("POST", "/api/app/auth/email/verify", null,
            JSONObject().put("email", email.trim()).put("code", code.trim())).getString("token")

    suspend fun redeemCode(code: String, token: String) {
        // The code is trimmed, and the reply body is not read.
        apiCall("POST", "/api/app/redeem", token, JSONObject().put("code", code.trim()))
    }

    suspend fun logout(token: String) {
        apiCall("POST", "/api/app/logout", token, null)
    }

    suspend fun serversStatus(urls: List<String>): List<ServerStatus> {
        // All URLs go out as one JSON array in a single request, without a session token.
        val a = apiCall("POST", "/api/app/servers/status", null, JSONObject().put("urls", JSONArray(urls)))
            .getJSONArray("servers")
        return (0 until a.length()).map {
            val s = a.getJSONObject(it)
            // A missing online field reads as false, so an unknown status shows as offline.
            ServerStatus(s.getString("url"), s.optBoolean("online"))
        }
    }

    private fun sub(j: JSONObject): WhitelistSub {
        // A missing links array becomes an empty list. url falls back to an empty string and
        // expiresAt to null.
        val links = j.optJSONArray("links") ?: JSONArray()
        return WhitelistSub(
            j.getString("id"), j.getString("name"), j.optString("url"), j.str("expiresAt"),
            (0 until links.length()).map { links.getString(it) },
        )
    }

    /** Absent, blank or JSON-null strings read as null. */
    private fun JSONObject.str(key: String): String? =
        if (isNull(key)) null else optString(key).takeIf { it.isNotBlank() }
}
