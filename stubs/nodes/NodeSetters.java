// Compose UI stand-in for the code's name nodes.NodeSetters: ComposeUiNode.Companion's constructor and setters.
package nodes;

import androidx.compose.ui.node.ComposeUiNode;

public final class NodeSetters {
    public static final NodeFactory factory = new NodeFactory(ComposeUiNode.Companion.getConstructor());
    public static final KeyHashSetter policy = new KeyHashSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final KeyHashSetter locals = new KeyHashSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final KeyHashSetter keyHash = new KeyHashSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final KeyHashSetter chain = new KeyHashSetter(ComposeUiNode.Companion.getSetModifier());

    private NodeSetters() {}
}
