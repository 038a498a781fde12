// AndroidX core stand-in for the code's name content.ContextCompat: checkSelfPermission.
package content;

public final class ContextCompat {
    private ContextCompat() {}

    public static int checkSelfPermission(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
