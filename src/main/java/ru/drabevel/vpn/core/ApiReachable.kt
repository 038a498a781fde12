/*
 * Returns true as soon as any base in Api.FOREIGN_BASES answers its health endpoint with HTTP 200;
 * bases are tried in order.
 */
package ru.drabevel.vpn.core

import java.net.HttpURLConnection
import java.net.URL

internal suspend fun reachable(): Boolean {
    val bases = Api.FOREIGN_BASES
    if (bases.isEmpty()) return false
    for (base in bases) {
        val ok = try {
            val conn = URL("$base/api/app/health").openConnection() as HttpURLConnection
            conn.connectTimeout = 5_000
            conn.readTimeout = 5_000
            val r = conn.responseCode == 200
            conn.disconnect()
            r
        } catch (_: Throwable) {
            // Any exception, including a timeout, counts as unreachable, and the next base is
            // tried.
            false
        }
        if (ok) return true
    }
    return false
}
