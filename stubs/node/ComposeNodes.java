// Compose UI stand-in for the code's name node.ComposeNodes: ComposeUiNode.Companion's constructor and setters.
package node;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeNodes {
    public static final ComposeNodeFactory constructor = new ComposeNodeFactory(ComposeUiNode.Companion.getConstructor());
    public static final ComposeNodeBlock setMeasurePolicy = new ComposeNodeBlock(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ComposeNodeBlock setLocalMap = new ComposeNodeBlock(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ComposeNodeBlock setKeyHash = new ComposeNodeBlock(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ComposeNodeBlock setModifier = new ComposeNodeBlock(ComposeUiNode.Companion.getSetModifier());

    private ComposeNodes() {}
}
