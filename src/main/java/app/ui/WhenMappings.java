/*
 * Builds a table indexed by VpnState.Status ordinal in which Stopped maps to 1, Started maps to 2,
 * and every other status stays 0.
 */
package app.ui;

import ru.drabevel.vpn.core.VpnState;

// Maps VpnState.Status constants to switch case numbers.
public abstract class WhenMappings {
    public static final int[] $SwitchMap$ru$drabevel$vpn$core$VpnState$Status;

    static {
        int[] iArr = new int[VpnState.Status.values().length];
        try {
            iArr[VpnState.Status.Stopped.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VpnState.Status.Started.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$drabevel$vpn$core$VpnState$Status = iArr;
    }
}
