/*
 * Runs the VPN as an Android foreground service whose lifecycle is driven by start and stop
 * intents. A start first publishes Starting through VpnState, then on the single-threaded scope
 * optionally starts an XrayBridge and then a libbox CommandServer. That server calls back into
 * openTun to build the TUN interface, and into the other PlatformInterface methods to protect
 * sockets, list interfaces and resolve connection owners. A failed start, a stop and onDestroy all
 * release resources through cleanup, which empties the three resource fields. The foreground
 * notification is rebuilt on each state change.
 */
package ru.drabevel.vpn.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.Process
import android.system.OsConstants
import android.util.Log

import androidx.core.app.NotificationCompat

import io.nekohasekai.libbox.BridgeOptions
import io.nekohasekai.libbox.BridgeSession
import io.nekohasekai.libbox.CommandServer
import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.OverrideOptions
import io.nekohasekai.libbox.RoutePrefix
import io.nekohasekai.libbox.RoutePrefixIterator
import io.nekohasekai.libbox.ShellSession
import io.nekohasekai.libbox.StringIterator
import io.nekohasekai.libbox.WIFIState

import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import ru.drabevel.vpn.App
import ru.drabevel.vpn.MainActivity
import ru.drabevel.vpn.R
import ru.drabevel.vpn.core.VpnState.Status

/**
 * VPN-сервис на базе sing-box (libbox): ядро запускается через [CommandServer],
 * при наличии конфигурации Xray перед ним поднимается [XrayBridge].
 */
class AwgVpnService : VpnService(), io.nekohasekai.libbox.PlatformInterface, CommandServerHandler {

    /**
     * Only the start coroutine and openTun set these three fields, and cleanup always resets them
     * to null, so a second cleanup finds nothing left to release.
     */
    private var commandServer: CommandServer? = null
    private var tun: ParcelFileDescriptor? = null
    private var xray: XrayBridge? = null
    // One coroutine at a time: a stop waits for a start under way, so cleanup never runs beside it.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /**
     * Any intent whose action is not ACTION_STOP is treated as a start, including a null intent.
     * START_NOT_STICKY keeps the system from recreating the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_STOP -> stopVpn()
            else -> startVpn(
                intent?.getStringExtra(EXTRA_CONFIG),
                intent?.getStringExtra(EXTRA_XRAY),
            )
        }
        return START_NOT_STICKY
    }

    private fun startVpn(config: String?, xrayConfig: String?) {
        // Repeated start intents while a connection is coming up or already up are ignored.
        // Stopping does not block a new start here.
        if (VpnState.status.value == Status.Started || VpnState.status.value == Status.Starting) return
        // A null, empty or whitespace-only config fails at once and never reaches the coroutine.
        if (config.isNullOrBlank()) {
            VpnState.fail("Нет настроек подключения")
            // The service may have been launched with startForegroundService, which obliges it to
            // call startForeground even when it is about to stop. Posting the notification and
            // then removing it meets that rule.
            showNotification(getString(R.string.notification_connecting))
            stopForegroundCompat()
            stopSelf()
            return
        }
        // Starting is published synchronously, before the coroutine is queued, so a second intent
        // that arrives meanwhile is rejected by the guard above.
        VpnState.set(Status.Starting)
        showNotification(getString(R.string.notification_connecting))
        scope.launch {
            try {
                // 1. Сначала поднимается Xray, затем sing-box.
                if (xrayConfig != null) {
                    val bridge = XrayBridge(this@AwgVpnService, xrayConfig)
                    bridge.start()
                    xray = bridge
                }
                // 2. Ядро sing-box; TUN открывается через openTun.
                val server = CommandServer(this@AwgVpnService, this@AwgVpnService)
                server.start()
                // The field is assigned before startOrReloadService. If loading the config throws,
                // cleanup in the catch block can still close this server.
                commandServer = server
                server.startOrReloadService(config, OverrideOptions())
                VpnState.set(Status.Started)
                showNotification(getString(R.string.notification_connected))
            } catch (e: Exception) {
                Log.e(TAG, "start", e)
                // Cleanup releases whatever the try block had already stored, whether a bridge, a
                // server or a TUN opened by openTun. The failure reason is then published and the
                // service stops itself.
                cleanup()
                VpnState.fail(e.message)
                stopForegroundCompat()
                stopSelf()
            }
        }
    }

    /**
     * Stop requests can come from the notification action, Companion.stop, onRevoke or the core's
     * serviceStop. When nothing is running, the service only stops itself.
     */
    private fun stopVpn() {
        if (VpnState.status.value == Status.Stopped) {
            stopSelf()
            return
        }
        // Stopping is visible at once, but teardown is queued on the same single-thread scope, so
        // it runs only after any start that is already in progress has finished.
        VpnState.set(Status.Stopping)
        scope.launch {
            cleanup()
            stopForegroundCompat()
            stopSelf()
            // Stopped is published after stopSelf, so a start it lets in reaches a new service.
            VpnState.set(Status.Stopped)
        }
    }

    /**
     * The TUN descriptor is closed first, then the sing-box service and server, then the Xray
     * bridge, and finally the network monitor. Each release is wrapped in runCatching, so one that
     * throws does not stop the rest.
     */
    private fun cleanup() {
        runCatching { tun?.close() }
        tun = null
        commandServer?.let {
            runCatching { it.closeService() }
            runCatching { it.close() }
        }
        commandServer = null
        xray?.let {
            runCatching { it.stop() }
        }
        xray = null
        NetworkMonitor.stop()
    }

    private fun stopForegroundCompat() {
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    /**
     * The system calls onRevoke when it withdraws the VPN, for example when the user turns it off
     * in settings. It takes the same path as a user stop.
     */
    override fun onRevoke() = stopVpn()

    /**
     * If no stop has completed, resources are released synchronously here before the scope is
     * cancelled. Otherwise the scope's own cleanup has already run.
     */
    override fun onDestroy() {
        if (VpnState.status.value != Status.Stopped) {
            cleanup()
            VpnState.set(Status.Stopped)
        }
        scope.cancel()
        super.onDestroy()
    }

    // ---- PlatformInterface — обратные вызовы ядра sing-box ----

    override fun autoDetectInterfaceControl(fd: Int) {
        // Protecting the socket keeps the core's own outbound traffic out of the tunnel. Without
        // it, that traffic would loop back into the TUN.
        protect(fd)
    }

    override fun openTun(options: io.nekohasekai.libbox.TunOptions): Int {
        // VpnService.prepare returns an Intent while user consent is still needed. In that case
        // the core gets an error instead of a descriptor.
        if (prepare(this) != null) throw IllegalStateException("android: missing vpn permission")

        val builder = Builder()
            .setSession(getString(R.string.app_name))
            .setMtu(options.mtu)
        // setMetered exists only from Android Q. There it keeps the tunnel from being reported as
        // metered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setMetered(false)
        }

        forEach(options.inet4Address) { builder.addAddress(it.address(), it.prefix()) }
        forEach(options.inet6Address) { builder.addAddress(it.address(), it.prefix()) }

        // DNS servers, routes and per-app rules are applied only when the core asks for
        // auto-routing. Otherwise the tunnel gets just its addresses and MTU.
        if (options.autoRoute) {
            if (options.dnsMode.value != "disabled") {
                val dns = options.dnsServerAddress
                while (dns.hasNext()) builder.addDnsServer(dns.next())
            }
            var hasRoute = false
            forEach(options.inet4RouteRange) {
                hasRoute = true
                builder.addRoute(it.address(), it.prefix())
            }
            if (!hasRoute && options.inet4Address.hasNext()) builder.addRoute("0.0.0.0", 0)

            var hasRoute6 = false
            forEach(options.inet6RouteRange) {
                hasRoute6 = true
                builder.addRoute(it.address(), it.prefix())
            }
            if (!hasRoute6 && options.inet6Address.hasNext()) builder.addRoute("::", 0)

            val include = options.includePackage
            while (include.hasNext()) {
                // addAllowedApplication throws for a package that is not installed. runCatching
                // skips such names, and the remaining packages are still added.
                runCatching { builder.addAllowedApplication(include.next()) }
            }
            val exclude = options.excludePackage
            while (exclude.hasNext()) {
                runCatching { builder.addDisallowedApplication(exclude.next()) }
            }
        }

        // The descriptor is kept in tun so that cleanup can close it. Only the raw fd number is
        // handed back to the core.
        val pfd = builder.establish()
            ?: throw IllegalStateException("android: the application is not prepared or is revoked")
        tun = pfd
        return pfd.fd
    }

    override fun writeDebugMessage(message: String?) {
        Log.d("sing-box", message ?: "")
    }

    override fun findConnectionOwner(
        ipProtocol: Int,
        sourceAddress: String,
        sourcePort: Int,
        destinationAddress: String,
        destinationPort: Int,
    ): io.nekohasekai.libbox.ConnectionOwner {
        // getConnectionOwnerUid exists only from Android Q. On older versions useProcFS returns
        // true, so the core looks up owners through procfs instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            throw IllegalStateException("android: use procfs")
        }
        val uid = App.connectivity.getConnectionOwnerUid(
            ipProtocol,
            InetSocketAddress(sourceAddress, sourcePort),
            InetSocketAddress(destinationAddress, destinationPort),
        )
        // If the system cannot match the socket to an app, the core receives an error rather than
        // an unknown owner.
        if (uid == Process.INVALID_UID) throw IllegalStateException("android: connection owner not found")
        val mapped = packageManager.getPackagesForUid(uid)?.toList() ?: emptyList()
        return io.nekohasekai.libbox.ConnectionOwner().apply {
            userId = uid
            // When a UID is shared by several packages, userName is the first one returned. An
            // unknown UID without packages gives an empty name and an empty list.
            userName = mapped.firstOrNull().orEmpty()
            androidPackageNames = StringArray(mapped)
        }
    }

    override fun startDefaultInterfaceMonitor(listener: io.nekohasekai.libbox.InterfaceUpdateListener) {
        NetworkMonitor.start(listener)
    }

    override fun closeDefaultInterfaceMonitor(listener: io.nekohasekai.libbox.InterfaceUpdateListener) {
        NetworkMonitor.stop()
    }

    override fun getInterfaces(): io.nekohasekai.libbox.NetworkInterfaceIterator {
        // Java's interface list supplies MTU and link flags that LinkProperties does not give. If
        // the lookup fails, it becomes an empty list and those values fall back to defaults.
        val platformInterface = runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList()
        }.getOrNull() ?: emptyList()
        val result = mutableListOf<io.nekohasekai.libbox.NetworkInterface>()
        for (network in App.connectivity.allNetworks) {
            val linkProperties = App.connectivity.getLinkProperties(network) ?: continue
            val networkCapabilities = App.connectivity.getNetworkCapabilities(network) ?: continue
            // VPN networks, including this tunnel, are left out, so the core sees only the
            // physical networks it may route through.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) continue
            val iface = linkProperties.interfaceName ?: continue
            // A network is reported only if NetworkMonitor can resolve an index for its interface
            // name. Networks without link properties, capabilities or a name are skipped as well.
            val index = NetworkMonitor.interfaceIndex(iface) ?: continue
            val iface2 = platformInterface.find { it.name == iface }
            val boxIface = io.nekohasekai.libbox.NetworkInterface()
            boxIface.name = iface
            boxIface.index = index
            // When the Java interface is missing or reading its MTU throws, 1500 is reported.
            boxIface.mtu = iface2?.runCatching { mtu }?.getOrNull() ?: 1500
            boxIface.dnsServer = StringArray(linkProperties.dnsServers.mapNotNull { it.hostAddress })
            // Тип интерфейса для libbox: Wi-Fi, сотовая сеть, Ethernet, прочее.
            boxIface.type = when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 0
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 1
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 2
                else -> 3
            }
            // An IPv6 address is rebuilt from its raw 16 bytes, which drops any scope suffix such
            // as %wlan0. Example: fe80::1 with prefix 64 becomes "fe80::1/64".
            boxIface.addresses = StringArray(linkProperties.linkAddresses.map { addr ->
                if (addr.address is Inet6Address) {
                    "${InetAddress.getByAddress(addr.address.address).hostAddress}/${addr.prefixLength}"
                } else {
                    "${addr.address.hostAddress}/${addr.prefixLength}"
                }
            })
            // UP and RUNNING are set only for a network with internet capability. The other bits
            // come from the matching Java interface.
            var flags = 0
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                flags = OsConstants.IFF_UP or OsConstants.IFF_RUNNING
            }
            if (iface2?.isLoopback == true) flags = flags or OsConstants.IFF_LOOPBACK
            if (iface2?.isPointToPoint == true) flags = flags or OsConstants.IFF_POINTOPOINT
            // The multicast bit is also set when no Java interface matched, because a null result
            // fails the != false test. Example: an internet-capable Wi-Fi with no match gets UP,
            // RUNNING and MULTICAST.
            if (iface2?.supportsMulticast() != false) flags = flags or OsConstants.IFF_MULTICAST
            boxIface.flags = flags
            // A network counts as metered unless it explicitly has NOT_METERED.
            boxIface.metered = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            result.add(boxIface)
        }
        // The list is built in full before the iterator is returned, so the core reads a snapshot
        // that can be walked only once.
        val iterator = result.iterator()
        return object : io.nekohasekai.libbox.NetworkInterfaceIterator {
            override fun hasNext(): Boolean = iterator.hasNext()
            override fun next(): io.nekohasekai.libbox.NetworkInterface = iterator.next()
        }
    }

    override fun underNetworkExtension(): Boolean = false
    override fun includeAllNetworks(): Boolean = false
    override fun clearDNSCache() {}
    override fun readWIFIState(): WIFIState? = null
    override fun localDNSTransport(): io.nekohasekai.libbox.LocalDNSTransport = LocalResolver.INSTANCE
    override fun usePlatformAutoDetectInterfaceControl(): Boolean = true
    /**
     * procfs owner lookup is used exactly on the versions where findConnectionOwner refuses to
     * work.
     */
    override fun useProcFS(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    override fun sendNotification(notification: io.nekohasekai.libbox.Notification) {}
    override fun cancelNotification(identifier: String, notificationId: Int) {}

    override fun triggerNativeCrash() {}
    override fun getSystemProxyStatus(): io.nekohasekai.libbox.SystemProxyStatus =
        io.nekohasekai.libbox.SystemProxyStatus()

    override fun setSystemProxyEnabled(isEnabled: Boolean) {}

    // ---- CommandServerHandler ----
    override fun serviceStop() = stopVpn()
    /**
     * Reload requests from the core are ignored. The core's serviceStop goes through the same
     * stopVpn path as the notification button.
     */
    override fun serviceReload() {}

    /**
     * Platform bridge and shell features are turned off, and every one of their entry points
     * throws if the core calls it anyway.
     */
    override fun usePlatformBridge(): Boolean = false
    override fun createBridge(options: BridgeOptions?): BridgeSession {
        throw IllegalStateException("not supported")
    }

    override fun usePlatformShell(): Boolean = false
    override fun connectSSHAgent(): Int = -1
    override fun checkPlatformShell() {
        throw IllegalStateException("not supported")
    }

    override fun openShellSession(
        user: io.nekohasekai.libbox.PlatformUser?,
        command: String?,
        args: StringIterator?,
        term: String?,
        width: Int,
        height: Int,
    ): ShellSession {
        throw IllegalStateException("not supported")
    }

    override fun lookupSFTPServer(): String {
        throw IllegalStateException("not supported")
    }

    override fun readSystemSSHHostKey(): String {
        throw IllegalStateException("not supported")
    }

    override fun lookupUser(
        username: String?,
    ): io.nekohasekai.libbox.PlatformUser {
        throw IllegalStateException("not supported")
    }

    /**
     * The device manufacturer and model are reported as the host name.
     */
    override fun tailscaleHostname(): String =
        "${Build.MANUFACTURER} ${Build.MODEL}"

    override fun registerMyInterface(name: String?) = Unit

    override fun startNeighborMonitor(listener: io.nekohasekai.libbox.NeighborUpdateListener?) = Unit

    override fun closeNeighborMonitor(listener: io.nekohasekai.libbox.NeighborUpdateListener?) = Unit

    /**
     * The notification is rebuilt and posted through startForeground with the same ID each time,
     * so it replaces the earlier text.
     */
    private fun showNotification(text: String) {
        val pending = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE,
        )
        // The request codes 0 and 1 differ so the system does not merge the two PendingIntents.
        // The action intent routes to onStartCommand's ACTION_STOP branch.
        val stopIntent = PendingIntent.getService(
            this,
            1,
            Intent(this, AwgVpnService::class.java).setAction(ACTION_STOP),
            PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(this, "vpn")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(text)
            .setContentIntent(pending)
            .addAction(0, getString(R.string.action_disconnect), stopIntent)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setShowWhen(false)
            .build()
        // From Android 14 a foreground service type must be passed. Older versions use the
        // overload without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED,
            )
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    /**
     * Drains a libbox route iterator once, calling action for each prefix.
     */
    private fun forEach(
        iterator: RoutePrefixIterator,
        action: (pref: RoutePrefix) -> Unit,
    ) {
        while (iterator.hasNext()) {
            action(iterator.next())
        }
    }

    /**
     * Adapts a Kotlin list to libbox's StringIterator. Like the list iterator it wraps, it can be
     * walked only once.
     */
    class StringArray(list: List<String>) : StringIterator {
        private val iterator = list.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()
        override fun len(): Int = 0
        override fun next(): String = iterator.next()
    }

    companion object {
        private const val TAG = "AwgVpnService"
        private const val NOTIFICATION_ID = 1
        private const val EXTRA_CONFIG = "config"
        private const val EXTRA_XRAY = "xray"
        const val ACTION_STOP = "ru.drabevel.vpn.STOP"

        /**
         * The previous error is cleared before the intent is sent. From Android O the service is
         * started as a foreground service, which startVpn satisfies by posting its notification at
         * once. A null xray extra means no bridge is started.
         */
        fun start(context: Context, config: SingBoxConfig.Built) {
            VpnState.clearError()
            val intent = Intent(context, AwgVpnService::class.java)
                .putExtra(EXTRA_CONFIG, config.singbox)
                .putExtra(EXTRA_XRAY, config.xray)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * Stopping is sent as an ordinary intent. If the service is not running, stopVpn sees
         * Stopped and the service only stops itself.
         */
        fun stop(context: Context) {
            context.startService(Intent(context, AwgVpnService::class.java).setAction(ACTION_STOP))
        }
    }
}
