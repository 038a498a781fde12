// Compose stand-in for the shrunk name f1.p_2 (merged statics): LazyColumn ($default 254) and painterResource.
package f1;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class p_2 {
    private p_2() {}

    /** LazyColumn(modifier, content): the content gets the code's s.f_2 for the real LazyListScope. */
    public static void a(modifiers.Chain modifier, Object state, Object contentPadding, boolean reverseLayout,
            Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled,
            Function1 content, G.p_2 c, int changed) {
        // Only modifier and content reach the library; mask 254 gives every other parameter its
        // default, whatever is passed.
        LazyDslKt.LazyColumn(modifiers.Chain.un(modifier), null, null, false, null, null, null, true,
                (LazyListScope scope) -> { content.invoke(new s.f_2(scope)); return Unit.INSTANCE; }, c, changed, 254);
    }

    public static Painter v(int id, G.p_2 c) { return PainterResources_androidKt.painterResource(id, c, 0); }
}
