package util;

import android.net.ConnectivityManager;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import ru.drabevel.vpn.App;

/**
 * Static helpers for the Java sources: the integer range and the app's ConnectivityManager.
 */
public final class Services {
    private Services() {}

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    /** The same ConnectivityManager as App.connectivity. */
    public static ConnectivityManager connectivity() {
        return App.Companion.getConnectivity();
    }
}
