// Compose foundation stand-in for the shrunk name G.U0_2: LazyListInterval (key, contentType, item content).
package G;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class U0_2 {
    public final Function1 key;
    public final Function1 type;
    public final Function4 item;

    public U0_2(Function1 key, Function1 type, Function4 item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
