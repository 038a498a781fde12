/*
 * Answers libbox's local DNS lookups using Android's resolver on the network that NetworkMonitor
 * reports, through one shared instance. Because raw() returns false, libbox calls lookup rather
 * than exchange. lookup resolves every address for the domain, filters them by the requested IP
 * family and reports them as newline-separated text or as a DNS error code. The raw-message path
 * only throws.
 */
package ru.drabevel.vpn.core;

import android.net.Network;

import io.nekohasekai.libbox.ExchangeContext;
import io.nekohasekai.libbox.LocalDNSTransport;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Локальный DNS для libbox: резолвит имена через текущую системную сеть.
 */
public final class LocalResolver implements LocalDNSTransport {
    /**
     * Single shared instance; the constructor is private, so every caller uses this one.
     */
    public static final LocalResolver INSTANCE = new LocalResolver();

    /**
     * DNS response code for a nonexistent name, reported when the platform resolver cannot find
     * the host.
     */
    private static final int RCODE_NXDOMAIN = 3;

    private LocalResolver() {}

    @Override
    public boolean raw() {
        return false;
    }

    @Override
    public void exchange(ExchangeContext ctx, byte[] message) {
        exchangeRaw(ctx, message);
    }

    /**
     * Always throws IllegalStateException after the null checks, so any call to exchange fails.
     */
    public Void exchangeRaw(ExchangeContext ctx, byte[] message) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(message, "message");
        throw new IllegalStateException("raw DNS is not supported");
    }

    @Override
    public void lookup(ExchangeContext ctx, String network, String domain) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(domain, "domain");
        // Uses NetworkMonitor's tracked network, or its fallback scan when none is tracked. With
        // neither, the lookup fails with an exception, not a DNS error code.
        Network net = NetworkMonitor.INSTANCE.network();
        if (net == null) {
            throw new IllegalStateException("missing default interface");
        }
        List<InetAddress> addrs;
        try {
            // Resolves through the chosen network's DNS rather than the process default.
            InetAddress[] resolved = net.getAllByName(domain);
            Intrinsics.checkNotNullExpressionValue(resolved, "getAllByName(...)");
            addrs = ArraysKt.asList(resolved);
        } catch (UnknownHostException t) {
            ctx.errorCode(RCODE_NXDOMAIN);
            return;
        }
        // The family is picked by the last character of the network name. For example, "ip4" keeps
        // only IPv4, "ip6" only IPv6, and "ip" keeps both. An empty filtered list still succeeds,
        // with an empty string.
        if (network.endsWith("4")) {
            List<InetAddress> v4 = new ArrayList<InetAddress>();
            for (InetAddress addr : addrs) {
                if (addr instanceof Inet4Address) {
                    v4.add(addr);
                }
            }
            addrs = v4;
        } else if (network.endsWith("6")) {
            List<InetAddress> v6 = new ArrayList<InetAddress>();
            for (InetAddress addr : addrs) {
                if (addr instanceof Inet6Address) {
                    v6.add(addr);
                }
            }
            addrs = v6;
        }
        // Addresses are converted to text form and null results are skipped.
        List<String> hostAddresses = new ArrayList<String>();
        for (InetAddress addr : addrs) {
            String address = addr.getHostAddress();
            if (address != null) {
                hostAddresses.add(address);
            }
        }
        ctx.success(CollectionsKt.joinToString(
                hostAddresses, "\n", "", "", -1, "...", null));
    }
}
