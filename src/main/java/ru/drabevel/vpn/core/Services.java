/*
 * Static bridge for Java callers to App.connectivity. It adds no caching and fails the same way
 * when called before App.onCreate.
 */
package ru.drabevel.vpn.core;

import android.net.ConnectivityManager;

import ru.drabevel.vpn.App;

/** Static helper for the Java sources: the app's ConnectivityManager. */
public final class Services {
    private Services() {}

    /** The same ConnectivityManager as App.connectivity. */
    public static ConnectivityManager connectivity() {
        return App.Companion.getConnectivity();
    }
}
