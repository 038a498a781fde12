// AndroidX activity stand-in for the code's name arch.PermissionContract: the RequestPermission result contract.
package arch;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PermissionContract extends ActivityResultContract<String, Boolean> {
    private final ActivityResultContracts.RequestPermission real = new ActivityResultContracts.RequestPermission();
    public final int id;

    public PermissionContract(int id) { this.id = id; }

    @Override public Intent createIntent(Context context, String permission) { return real.createIntent(context, permission); }

    @Override public Boolean parseResult(int resultCode, Intent intent) { return real.parseResult(resultCode, intent); }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, String permission) {
        return real.getSynchronousResult(context, permission);
    }
}
