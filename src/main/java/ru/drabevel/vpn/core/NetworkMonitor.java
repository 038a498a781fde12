/*
 * Tracks which network the app should use and reports its interface name, index and metered flag
 * to a libbox InterfaceUpdateListener. start seeds the shared volatile current field from a scan
 * of ConnectivityManager networks and notifies the listener once. It then registers one callback
 * whose events update current and re-notify on a dedicated handler thread; stop unregisters it and
 * clears all state. notifyListener turns a Network into an interface name and index, retrying
 * briefly while they are not ready, and interfaceIndex tries several OS sources in turn.
 * LocalResolver reads the same network through network().
 */
package ru.drabevel.vpn.core;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.system.Os;
import android.util.Log;

import io.nekohasekai.libbox.InterfaceUpdateListener;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class NetworkMonitor {
    public static final NetworkMonitor INSTANCE = new NetworkMonitor();

    /**
     * Background thread for callback delivery. It is created and started lazily on first use and
     * is never quit, so later start calls reuse it.
     */
    private static final Lazy<HandlerThread> threadLazy = LazyKt.lazy(new Function0<HandlerThread>() {
        @Override
        public final HandlerThread invoke() {
            HandlerThread t = new HandlerThread("network-monitor");
            t.start();
            return t;
        }
    });

    /**
     * Network last reported available, or null when none is tracked. It is volatile because
     * callbacks write it on the handler thread while LocalResolver and start read it on other
     * threads.
     */
    static volatile Network current;
    /**
     * Registered callback, non-null between start and stop; it keeps start from registering a
     * second one.
     */
    private static ConnectivityManager.NetworkCallback callback;
    /**
     * Receiver of interface updates; it is null after stop, which makes notifyListener do nothing.
     */
    private static InterfaceUpdateListener listener;

    private NetworkMonitor() {}

    /**
     * The fallback scan result is not stored, so every call made while current is null repeats the
     * scan.
     */
    public static Network network() {
        Network n = current;
        n = n == null ? underlyingNetwork() : n;
        return n;
    }

    /**
     * May be called more than once: each call replaces the listener and re-sends the current
     * interface. The callback is registered only on the first call until stop clears it.
     */
    public static void start(InterfaceUpdateListener l) {
        Intrinsics.checkNotNullParameter(l, "l");
        listener = l;
        // Seeding current before registering gives the listener an interface at once instead of
        // waiting for the first callback.
        if (current == null) {
            current = underlyingNetwork();
        }
        notifyListener(current);
        if (callback != null) {
            return;
        }
        final ConnectivityManager.NetworkCallback cb = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Intrinsics.checkNotNullParameter(network, "network");
                current = network;
                INSTANCE.notifyListener(network);
            }

            @Override
            public void onLinkPropertiesChanged(Network network, LinkProperties lp) {
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(lp, "lp");
                // Events for networks other than current are ignored, so changes on a secondary
                // network do not re-notify.
                if (Intrinsics.areEqual(network, current)) {
                    INSTANCE.notifyListener(network);
                }
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(caps, "caps");
                if (Intrinsics.areEqual(network, current)) {
                    INSTANCE.notifyListener(network);
                }
            }

            @Override
            public void onLost(Network network) {
                Intrinsics.checkNotNullParameter(network, "network");
                // Only losing the tracked network clears it; the listener then gets an empty name
                // with index -1.
                if (Intrinsics.areEqual(network, current)) {
                    current = null;
                    INSTANCE.notifyListener(null);
                }
            }
        };
        callback = cb;
        // Callbacks delivered through this handler run on the monitor thread, so notifyListener's
        // retry sleeps block that thread, not the caller of start.
        Handler handler = new Handler(getThread().getLooper());
        android.net.NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(12) // NET_CAPABILITY_INTERNET
                .addCapability(13) // NET_CAPABILITY_NOT_RESTRICTED
                .build();
        // The registration call depends on API level. Level 31 and up track the best network
        // matching the request, and 28 to 30 request a matching network. Older levels follow the
        // system default and ignore the request; below 26 no handler is passed.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 31) {
            Services.connectivity().registerBestMatchingNetworkCallback(request, cb, handler);
        } else if (sdk >= 28) {
            Services.connectivity().requestNetwork(request, cb, handler);
        } else if (sdk >= 26) {
            Services.connectivity().registerDefaultNetworkCallback(cb, handler);
        } else {
            Services.connectivity().registerDefaultNetworkCallback(cb);
        }
    }

    public static void stop() {
        ConnectivityManager.NetworkCallback cb = callback;
        // Errors from unregistering are caught and dropped, so the fields below are always
        // cleared.
        if (cb != null) {
            try {
                Services.connectivity().unregisterNetworkCallback(cb);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        callback = null;
        listener = null;
        current = null;
    }

    private static HandlerThread getThread() {
        return threadLazy.getValue();
    }

    /**
     * Runs on whichever thread calls it, either start's caller or the callback thread.
     */
    static void notifyListener(Network network) {
        try {
            InterfaceUpdateListener l = listener;
            if (l == null) {
                return;
            }
            if (network == null) {
                Log.w("NetworkMonitor", "no default network");
                l.updateDefaultInterface("", -1, false, false);
                return;
            }
            // The link properties may not name an interface yet, or the name may not resolve to an
            // index. It tries up to 10 times, sleeping 100 ms after each miss, about one second in
            // all. If all attempts fail it returns without calling the listener.
            int attempt = 0;
            while (attempt < 10) {
                ConnectivityManager connectivity = Services.connectivity();
                LinkProperties lp = connectivity.getLinkProperties(network);
                String name = lp != null ? lp.getInterfaceName() : null;
                Integer interfaceIndex = name != null ? INSTANCE.interfaceIndex(name) : null;
                // The last of the ten attempts logs what was found so far.
                if (attempt == 9) {
                    Log.w("NetworkMonitor", "interface not resolved: name=" + name + " index=" + interfaceIndex);
                }
                long delayMs = 100;
                if (name == null || interfaceIndex == null) {
                    Thread.sleep(delayMs);
                    attempt++;
                } else {
                    ConnectivityManager connectivity2 = Services.connectivity();
                    NetworkCapabilities networkCapabilities = connectivity2.getNetworkCapabilities(network);
                    // Metered means capabilities are known but lack NOT_METERED; when capabilities
                    // are null the network counts as not expensive.
                    boolean expensive = networkCapabilities != null && !networkCapabilities.hasCapability(11); // NET_CAPABILITY_NOT_METERED
                    Log.i("NetworkMonitor", "default interface: " + name + " (" + interfaceIndex + ")");
                    l.updateDefaultInterface(name, interfaceIndex.intValue(), expensive, false);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions, such as InterruptedException from the sleep, without
            // declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Prefers the active network unless its capabilities are unknown or it has transport 4.
     * Otherwise it takes the first network without transport 4 that has the INTERNET capability,
     * and returns null if none matches.
     */
    private static Network underlyingNetwork() {
        ConnectivityManager cm = Services.connectivity();
        Network active = cm.getActiveNetwork();
        if (active != null) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(active);
            if (caps != null && !caps.hasTransport(4)) {
                return active;
            }
        }
        for (Network net : cm.getAllNetworks()) {
            NetworkCapabilities caps2 = cm.getNetworkCapabilities(net);
            if (caps2 != null && !caps2.hasTransport(4) && caps2.hasCapability(12)) {
                return net;
            }
        }
        return null;
    }

    /**
     * Tries four sources in order and returns the first index found, or null. The order is
     * if_nametoindex (accepted only when positive), NetworkInterface.getByName, an exact-name scan
     * of all interfaces, then the number in the sysfs ifindex file. Exceptions in any step count
     * as no result and fall through to the next step.
     */
    public static Integer interfaceIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Object osResult;
        try {
            osResult = Os.if_nametoindex(name);
        } catch (Throwable e) {
            osResult = ResultKt.createFailure(e);
        }
        // A Result.Failure marker stands for a caught exception and becomes null here.
        Integer osIndex = (Integer) (osResult instanceof Result.Failure ? null : osResult);
        if (osIndex != null && osIndex.intValue() > 0) {
            return osIndex;
        }
        Object byNameResult;
        try {
            NetworkInterface byName = NetworkInterface.getByName(name);
            if (byName != null) {
                byNameResult = Integer.valueOf(byName.getIndex());
            } else {
                byNameResult = null;
            }
        } catch (Throwable e) {
            byNameResult = ResultKt.createFailure(e);
        }
        Integer byNameIndex = (Integer) (byNameResult instanceof Result.Failure ? null : byNameResult);
        if (byNameIndex != null) {
            return byNameIndex;
        }
        Object listResult;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                ArrayList<NetworkInterface> all = Collections.list(interfaces);
                Intrinsics.checkNotNullExpressionValue(all, "list(...)");
                NetworkInterface match = null;
                for (NetworkInterface candidate : all) {
                    if (Intrinsics.areEqual(candidate.getName(), name)) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    listResult = Integer.valueOf(match.getIndex());
                } else {
                    listResult = null;
                }
            } else {
                listResult = null;
            }
        } catch (Throwable e) {
            listResult = ResultKt.createFailure(e);
        }
        Integer listIndex = (Integer) (listResult instanceof Result.Failure ? null : listResult);
        if (listIndex != null) {
            return listIndex;
        }
        Object fileResult;
        try {
            // For example, name wlan0 reads /sys/class/net/wlan0/ifindex; whitespace is trimmed
            // before parsing.
            String path = "/sys/class/net/" + name + "/ifindex";
            fileResult = Integer.parseInt(StringsKt.trim(FilesKt.readText(new File(path), Charsets.UTF_8)).toString());
        } catch (Throwable e) {
            fileResult = ResultKt.createFailure(e);
        }
        return (Integer) (fileResult instanceof Result.Failure ? null : fileResult);
    }

    /**
     * The cast to an unchecked type parameter lets a checked Throwable leave a method that does
     * not declare it. The return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
} // class NetworkMonitor
