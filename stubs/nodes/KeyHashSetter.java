// Compose UI stand-in for the code's name nodes.KeyHashSetter: a ComposeUiNode setter (Function2), forwarding to the real one.
package nodes;

import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class KeyHashSetter implements Function2 {
    public final Function2 f;

    public KeyHashSetter(Function2 f) { this.f = f; }

    @Override public Object invoke(Object node, Object value) { return f.invoke(node, value); }
}
