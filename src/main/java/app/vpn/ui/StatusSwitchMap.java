/*
 * Gives each VpnState.Status constant a small case number, indexed by its ordinal: Started 1,
 * Starting 2, Stopping 3, Stopped 4. Each store is wrapped so that a constant missing at runtime
 * is skipped and its slot stays at 0, as does the slot of any other status.
 */
package app.vpn.ui;

import ru.drabevel.vpn.core.VpnState;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$ru$drabevel$vpn$core$VpnState$Status;

    static {
        int[] iArr = new int[VpnState.Status.values().length];
        try {
            iArr[VpnState.Status.Started.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VpnState.Status.Starting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VpnState.Status.Stopping.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VpnState.Status.Stopped.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$drabevel$vpn$core$VpnState$Status = iArr;
    }
}
