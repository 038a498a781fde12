/*
 * Builds the same kind of table in swapped order: Stopped maps to 1, Started to 2, and any other
 * status ordinal to 0.
 */
package app.ui;

import ru.drabevel.vpn.core.VpnState;

// Maps VpnState.Status ordinals to switch case indices, Stopped first
public abstract class StoppedFirstSwitchMap {
    public static final int[] $SwitchMap$ru$drabevel$vpn$core$VpnState$Status;

    static {
        int[] mapping = new int[VpnState.Status.values().length];
        // An enum lacking Stopped or Started triggers NoSuchFieldError, which is ignored, leaving
        // that entry 0.
        try {
            mapping[VpnState.Status.Stopped.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VpnState.Status.Started.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$drabevel$vpn$core$VpnState$Status = mapping;
    }
}
