// Compose UI stand-in for the code's name node.ComposeNodeFactory: the ComposeUiNode factory (Function0), forwarding to the real one.
package node;

import kotlin.jvm.functions.Function0;

public final class ComposeNodeFactory implements Function0 {
    public final Function0 f;

    public ComposeNodeFactory(Function0 f) { this.f = f; }

    @Override public Object invoke() { return f.invoke(); }
}
