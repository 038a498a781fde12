// Compose foundation stand-in for the code's name foundation.ScopeLambda: the composed factory of the window-insets padding (kind 3: safe drawing).
package foundation;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ScopeLambda implements Function3 {
    public final int kind;

    public ScopeLambda(int kind) { this.kind = kind; }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        // kind, composer and changed are ignored, so every kind gives safeDrawingPadding.
        return WindowInsetsPadding_androidKt.safeDrawingPadding((Modifier) modifier);
    }
}
