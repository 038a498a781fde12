/*
 * Static fields hold builder state across tests because they are shared by the whole class, so a
 * test that reads them clears them first, as VpnJobsTest does before each test.
 */
package ru.drabevel.vpn;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The host's TUN device: Robolectric has no VPN system service, so VpnService.Builder.establish() gives no
 * descriptor. This shadow hands out a descriptor on a scratch file and keeps the last builder, whose
 * settings (addresses, routes, apps) and the last descriptor the tests read. A test may set {@link #hold} to
 * keep a start under way.
 */
@Implements(VpnService.Builder.class)
public class TunShadow {
    /**
     * Replaced on every establish, so a test can spot a restarted tunnel by comparing builder
     * identity.
     */
    public static volatile VpnService.Builder last;
    public static volatile ParcelFileDescriptor tun;
    /** When set, establish() waits until it is counted down (at most 5 s). */
    public static volatile java.util.concurrent.CountDownLatch hold;
    @RealObject private VpnService.Builder builder;

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException, InterruptedException {
        // The await result is ignored, so once the 5 s run out establish carries on anyway.
        if (hold != null) hold.await(5, java.util.concurrent.TimeUnit.SECONDS);
        last = builder;
        // Every establish opens a fresh temporary file, which is deleted when the JVM exits.
        File tun = File.createTempFile("tun", ".dev");
        tun.deleteOnExit();
        return TunShadow.tun = ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }

    // The Builder's String forms parse with InetAddress.parseNumericAddress, which only Android's libcore has.
    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) throws IOException {
        // getByName takes the numeric literal as it is, without a DNS lookup, and passes it to the
        // Builder's InetAddress overload.
        return builder.addAddress(java.net.InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) throws IOException {
        return builder.addRoute(java.net.InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) throws IOException {
        return builder.addDnsServer(java.net.InetAddress.getByName(address));
    }
}
