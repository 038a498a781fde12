// Compose UI stand-in for the shrunk name r0.n_2: the ComposeUiNode factory (Function0), forwarding to the real one.
package r0;

import kotlin.jvm.functions.Function0;

@SuppressWarnings({"rawtypes"})
public final class n_2 implements Function0 {
    public final Function0 f;

    public n_2(Function0 f) { this.f = f; }

    @Override public Object invoke() { return f.invoke(); }
}
