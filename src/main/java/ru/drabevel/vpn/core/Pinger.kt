package ru.drabevel.vpn.core

import java.net.ConnectException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

object Pinger {
    private const val TIMEOUT_MS = 3000

    /**
     * Время TCP-connect до addr:port в мс. null — соединение не удалось.
     * Отказ соединения ("refused") раньше таймаута тоже считается ответом
     * со временем до отказа.
     */
    private fun tcpTime(addr: InetAddress, port: Int): Int? {
        val t0 = System.nanoTime()
        val sock = Socket()
        try {
            // сокет привязывается к сети из NetworkMonitor, если она есть
            NetworkMonitor.network()?.bindSocket(sock)
            sock.connect(InetSocketAddress(addr, port), TIMEOUT_MS)
            return ((System.nanoTime() - t0) / 1_000_000).toInt()
        } catch (e: ConnectException) {
            val ms = ((System.nanoTime() - t0) / 1_000_000).toInt()
            // A refusal still proves the host answered, so its time counts; a refusal at or past
            // the timeout does not.
            if (e.message?.contains("refused", ignoreCase = true) == true && ms < TIMEOUT_MS) {
                return ms
            }
            return null
        } catch (_: Exception) {
            return null
        } finally {
            try { sock.close() } catch (_: Throwable) {}
        }
    }

    /** Лучшее время из 2 проб TCP-connect, мс. null — ссылка не разобрана, адрес не найден или обе пробы неудачны. */
    suspend fun ping(url: String): Int? = withContext(Dispatchers.IO) {
        val host: String; val port: Int
        // Any parse failure, or a missing server or server_port, yields null instead of throwing.
        try {
            val outbound = Links.parse(url).outbound
            host = outbound.getString("server")
            port = outbound.getInt("server_port")
        } catch (_: Throwable) {
            return@withContext null
        }
        val addr = try {
            // адрес резолвится через сеть из NetworkMonitor, иначе — системным резолвером
            NetworkMonitor.network()?.getByName(host)
                ?: java.net.InetAddress.getByName(host)
        } catch (_: Throwable) {
            return@withContext null
        }
        // Both probes run one after the other on the same resolved address, and failed ones are
        // dropped: null and 42 gives 42.
        listOfNotNull(tcpTime(addr, port), tcpTime(addr, port)).minOrNull()
    }

    /** Пинг всех url, не более 8 одновременно. Повторяющиеся url пингуются один раз. */
    suspend fun pingAll(urls: List<String>): Map<String, Int?> = coroutineScope {
        val gate = Semaphore(8)
        // toSet leaves one map entry per distinct url, and the semaphore keeps concurrent pings at
        // 8 or fewer.
        urls.toSet().map { url ->
            async(Dispatchers.IO) {
                gate.withPermit { url to ping(url) }
            }
        }.awaitAll().toMap()
    }
}
