/*
 * Receives the Boolean result of a permission request and does not read it; kind is only stored.
 * Connecting on VPN consent happens in VpnPrepareContract.parseResult.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of a permission request: kind 1 the VPN consent (VpnPrepareContract connects once it is
 * given), kind 0 the notification permission. Neither needs more.
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean result) {
    }
}
