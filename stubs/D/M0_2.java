// material3 stand-in for the shrunk name D.M0_2: SwitchColors (its 16-colour constructor is synthetic: built through a MethodHandle).
package D;

import androidx.compose.material3.SwitchColors;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * The trailing null fills the marker slot of the synthetic constructor; any throwable from it,
 * checked or not, is rethrown wrapped in IllegalStateException, unlike a direct constructor call.
 */
public final class M0_2 {
    private static final MethodHandle NEW;
    static {
        try {
            Class<?>[] params = new Class<?>[17];
            java.util.Arrays.fill(params, long.class);
            params[16] = kotlin.jvm.internal.DefaultConstructorMarker.class;
            NEW = MethodHandles.publicLookup().findConstructor(SwitchColors.class, MethodType.methodType(void.class, params));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final SwitchColors colors;

    public M0_2(long checkedThumb, long checkedTrack, long checkedBorder, long checkedIcon, long uncheckedThumb,
            long uncheckedTrack, long uncheckedBorder, long uncheckedIcon, long disabledCheckedThumb,
            long disabledCheckedTrack, long disabledCheckedBorder, long disabledCheckedIcon, long disabledUncheckedThumb,
            long disabledUncheckedTrack, long disabledUncheckedBorder, long disabledUncheckedIcon) {
        try {
            colors = (SwitchColors) NEW.invoke(checkedThumb, checkedTrack, checkedBorder, checkedIcon, uncheckedThumb,
                    uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack,
                    disabledCheckedBorder, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack,
                    disabledUncheckedBorder, disabledUncheckedIcon, (kotlin.jvm.internal.DefaultConstructorMarker) null);
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
