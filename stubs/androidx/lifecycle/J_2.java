// AndroidX lifecycle stand-in for the shrunk name androidx.lifecycle.J_2 (merged statics): view-tree owners and viewModelScope.
package androidx.lifecycle;

import android.view.View;
import kotlinx.coroutines.CoroutineScope;

public final class J_2 {
    private J_2() {}

    public static LifecycleOwner e(View view) { return ViewTreeLifecycleOwner.get(view); }

    public static void j(View view, LifecycleOwner owner) { ViewTreeLifecycleOwner.set(view, owner); }

    public static ViewModelStoreOwner f(View view) { return ViewTreeViewModelStoreOwner.get(view); }

    public static CoroutineScope h(ViewModel viewModel) { return ViewModelKt.getViewModelScope(viewModel); }
}
