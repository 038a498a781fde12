/*
 * Checks Pinger.pingAll against real sockets on the loopback address. NetworkMonitor.current is
 * set to a shadow network whose name lookup goes through HostResolverNetwork to the host resolver.
 * A free port is found and closed to give a refusing address, and a listening socket stays open
 * for the whole check. pingAll should give one entry per distinct link, a time for both the open
 * and the refusing port, and null for a link without a port.
 */
package ru.drabevel.vpn.core

import android.net.Network
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetwork

/**
 * Robolectric shadow: Robolectric lacks the host part behind Network.getByName (libcore's per-network
 * lookup), so it resolves with the host's resolver; binding stays ShadowNetwork's.
 */
@Implements(Network::class)
class HostResolverNetwork : ShadowNetwork() {
    @Implementation
    protected fun getByName(host: String): InetAddress = InetAddress.getByName(host)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostResolverNetwork::class])
class PingerTest {
    private val loopback = InetAddress.getByName("127.0.0.1")

    private fun link(port: Int) = "trojan://secret@127.0.0.1:$port?sni=tj.example.com#Local"

    @Test
    fun pingsListeningAndClosedPortsAndSkipsBadLinks() = runBlocking {
        // the default network as NetworkMonitor's callback records it, made under this test's shadow
        NetworkMonitor.current = ShadowNetwork.newInstance(100)
        // Binding and closing at once leaves a loopback port with nothing listening.
        val closedPort = ServerSocket(0, 1, loopback).use { it.localPort }
        // A backlog of 50 lets connections queue and complete even though nothing calls accept.
        ServerSocket(0, 50, loopback).use { listening ->
            val open = link(listening.localPort)
            val closed = link(closedPort)
            val bad = "trojan://secret@127.0.0.1#NoPort"

            // open appears twice, but the result is keyed by link, so it gets a single entry.
            val pings = Pinger.pingAll(listOf(open, closed, bad, open))

            assertEquals(setOf(open, closed, bad), pings.keys)
            assertNotNull(pings[open])
            assertTrue(pings[open]!! < 3000)
            // a refusal before the timeout still counts as an answer
            assertNotNull(pings[closed])
            assertNull(pings[bad])
        }
        NetworkMonitor.stop()
    }
}
