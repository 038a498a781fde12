// Stand-in for the shrunk name a.a_2 (merged statics): TextUnit sp, coerceIn, and the app theme (MaterialTheme around the content).
package a;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class a_2 {
    private a_2() {}

    public static long N(int value) { return TextUnitKt.getSp(value); }

    public static float q(float value, float min, float max) { return RangesKt.coerceIn(value, min, max); }

    public static void a(Function2 content, G.p_2 c, int changed) {
        MaterialThemeKt.MaterialTheme(null, null, null, content, c, (changed << 9) & 7168, 7);
    }
}
