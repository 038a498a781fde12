// AndroidX savedstate stand-in for the code's name support.ViewTreeSavedStateOwner: ViewTreeSavedStateRegistryOwner.get.
package support;

public final class ViewTreeSavedStateOwner {
    private ViewTreeSavedStateOwner() {}

    public static androidx.savedstate.SavedStateRegistryOwner get(android.view.View view) {
        return androidx.savedstate.ViewTreeSavedStateRegistryOwner.get(view);
    }
}
