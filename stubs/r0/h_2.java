// Compose UI stand-in for the shrunk name r0.h_2: a ComposeUiNode setter (Function2), forwarding to the real one.
package r0;

import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class h_2 implements Function2 {
    public final Function2 f;

    public h_2(Function2 f) { this.f = f; }

    @Override public Object invoke(Object node, Object value) { return f.invoke(node, value); }
}
