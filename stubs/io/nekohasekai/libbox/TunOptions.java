// Stand-in for the sing-box core's libbox binding (io.nekohasekai.libbox): the TUN settings read from the config's tun inbound.
package io.nekohasekai.libbox;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TunOptions {
    private final int mtu;
    private final boolean autoRoute;
    private final String dnsMode;
    private final List<RoutePrefix> inet4Address = new ArrayList<>();
    private final List<RoutePrefix> inet6Address = new ArrayList<>();
    private final List<RoutePrefix> inet4RouteRange = new ArrayList<>();
    private final List<RoutePrefix> inet6RouteRange = new ArrayList<>();
    private final List<String> dnsServerAddress = new ArrayList<>();
    private final List<String> includePackage = new ArrayList<>();
    private final List<String> excludePackage = new ArrayList<>();

    /** Reads the tun inbound; the DNS server of each family is the address after the tun's own one. */
    TunOptions(JSONObject tun, boolean dnsEnabled) throws Exception {
        mtu = tun.optInt("mtu", 9000);
        autoRoute = tun.optBoolean("auto_route", false);
        dnsMode = dnsEnabled ? "hijack" : "disabled";
        split(tun.optJSONArray("address"), inet4Address, inet6Address);
        split(tun.optJSONArray("route_address"), inet4RouteRange, inet6RouteRange);
        if (!inet4Address.isEmpty()) dnsServerAddress.add(next(inet4Address.get(0).address()));
        if (!inet6Address.isEmpty()) dnsServerAddress.add(next(inet6Address.get(0).address()));
        strings(tun.optJSONArray("include_package"), includePackage);
        strings(tun.optJSONArray("exclude_package"), excludePackage);
    }

    private static void split(JSONArray list, List<RoutePrefix> inet4, List<RoutePrefix> inet6) throws Exception {
        if (list == null) return;
        for (int i = 0; i < list.length(); i++) {
            String value = list.getString(i);
            int slash = value.indexOf('/');
            if (slash < 0) throw new IllegalArgumentException("tun: prefix expected: " + value);
            String address = value.substring(0, slash);
            // An address holding a colon counts as IPv6 and any other as IPv4; a value without a
            // slash throws IllegalArgumentException, and a prefix that is not a number throws
            // NumberFormatException.
            RoutePrefix prefix = new RoutePrefix(address, Integer.parseInt(value.substring(slash + 1)));
            (address.contains(":") ? inet6 : inet4).add(prefix);
        }
    }

    private static void strings(JSONArray list, List<String> into) throws Exception {
        if (list == null) return;
        for (int i = 0; i < list.length(); i++) into.add(list.getString(i));
    }

    private static String next(String address) throws Exception {
        byte[] bytes = InetAddress.getByName(address).getAddress();
        for (int i = bytes.length - 1; i >= 0 && ++bytes[i] == 0; i--) { }
        return InetAddress.getByAddress(bytes).getHostAddress();
    }

    private static RoutePrefixIterator prefixes(List<RoutePrefix> list) {
        Iterator<RoutePrefix> it = list.iterator();
        return new RoutePrefixIterator() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public RoutePrefix next() {
                return it.next();
            }
        };
    }

    private static StringIterator strings(List<String> list) {
        Iterator<String> it = list.iterator();
        return new StringIterator() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public int len() {
                return list.size();
            }

            public String next() {
                return it.next();
            }
        };
    }

    public int getMtu() {
        return mtu;
    }

    public boolean getAutoRoute() {
        return autoRoute;
    }

    public StringBox getDnsMode() {
        return new StringBox(dnsMode);
    }

    // Every getter hands out a fresh single-pass iterator.
    public RoutePrefixIterator getInet4Address() {
        return prefixes(inet4Address);
    }

    public RoutePrefixIterator getInet6Address() {
        return prefixes(inet6Address);
    }

    public RoutePrefixIterator getInet4RouteRange() {
        return prefixes(inet4RouteRange);
    }

    public RoutePrefixIterator getInet6RouteRange() {
        return prefixes(inet6RouteRange);
    }

    public StringIterator getDnsServerAddress() {
        return strings(dnsServerAddress);
    }

    public StringIterator getIncludePackage() {
        return strings(includePackage);
    }

    public StringIterator getExcludePackage() {
        return strings(excludePackage);
    }
}
