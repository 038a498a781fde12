// Compose UI stand-in for the shrunk name r0.j_2: c = ComposeUiNode.Companion.
package r0;

import androidx.compose.ui.node.ComposeUiNode;

public final class j_2 {
    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;

    private j_2() {}
}
