// Compose UI stand-in for the code's name nodes.NodeFactory: the ComposeUiNode factory (Function0), forwarding to the real one.
package nodes;

import kotlin.jvm.functions.Function0;

public final class NodeFactory implements Function0 {
    public final Function0 f;

    public NodeFactory(Function0 f) { this.f = f; }

    @Override public Object invoke() { return f.invoke(); }
}
