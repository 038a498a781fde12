// Stand-in for the shrunk name f1.i_2 (merged statics): createFailure, throwOnFailure, rememberScrollState, verticalScroll.
package f1;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import kotlin.ResultKt;

public final class i_2 {
    private i_2() {}

    public static q1.i_2 j(Throwable e) { return new q1.i_2(e); }

    public static void w(Object result) { ResultKt.throwOnFailure(result); }

    public static ScrollState u(G.p_2 c) { return ScrollKt.rememberScrollState(0, c, 0, 1); }

    public static S.q_2 x(modifiers.Chain m, ScrollState state) {
        return new S.q_2(ScrollKt.verticalScroll(modifiers.Chain.un(m), state, true, null, false));
    }
}
