/*
 * Sends a request via Api.send and returns the parsed JSON body; any status outside 200..299
 * throws Api.ApiError.
 */
package ru.drabevel.vpn.core

import org.json.JSONObject

internal suspend fun apiCall(
    method: String, path: String, token: String?, body: JSONObject?,
): JSONObject {
    val (code, raw) = Api.send(method, path, token, body)
    // A body that cannot be parsed becomes an empty object, so the error branch below still runs.
    val data = try {
        JSONObject(raw)
    } catch (_: Throwable) {
        JSONObject()
    }
    if (code !in 200..299) {
        if (code == 401) {
            throw Api.ApiError("Сессия истекла. Войдите через Telegram заново.", 401)
        }
        val code2 = data.optString("detail", "")
        // Detail codes found in Api.ERRORS get their mapped message; other codes are shown as-is,
        // and a blank code gives a generic message with the status.
        val msg = Api.ERRORS[code2]
            ?: code2.ifBlank { "Ошибка сервера ($code)" }
        throw Api.ApiError(msg, code, code2)
    }
    return data
}
