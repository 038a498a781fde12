/*
 * Runs the system VPN consent screen as an activity-result contract and connects while parsing the
 * result. So the connect happens before any registered callback sees the Boolean.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import ru.drabevel.vpn.MainActivity;

/**
 * Shows the system VPN consent (the intent from VpnService.prepare); once it is given the tunnel
 * is connected.
 */
public final class VpnPrepareContract extends ActivityResultContract<Intent, Boolean> {
    public final MainActivity activity;

    public VpnPrepareContract(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        // The prepare intent is launched unchanged.
        return input;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // Only RESULT_OK counts as consent; a cancelled screen yields false and no connect.
        boolean granted = resultCode == Activity.RESULT_OK;
        if (granted) {
            this.activity.getViewModel().connect(this.activity);
        }
        return granted;
    }
}
