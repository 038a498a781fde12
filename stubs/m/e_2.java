// Compose animation stand-in for the shrunk name m.e_2: tween(duration, delay, easing); mask bit 1 / 2: delay / easing take their defaults.
package m;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public final class e_2 {
    private e_2() {}

    public static TweenSpec i(int durationMillis, int delayMillis, Easing easing, int mask) {
        // Mask bit 1 is ignored here, so durationMillis is never replaced by tween's default
        // duration.
        return AnimationSpecKt.tween(durationMillis, (mask & 2) != 0 ? 0 : delayMillis,
                (mask & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }
}
