// AndroidX activity stand-in for the code's name activity.ComponentActivity, with the shrunk members the code reads.
package activity;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ComponentActivity extends androidx.activity.ComponentActivity {
    /** The default ViewModel factory, lazily. */
    public final Lazy u = LazyKt.lazy(() -> new androidx.lifecycle.Q_2(getDefaultViewModelProviderFactory()));

    public final ViewModelStore f() { return getViewModelStore(); }

    public final CreationExtras e() { return getDefaultViewModelCreationExtras(); }
}
