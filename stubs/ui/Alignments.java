// Compose UI stand-in for the code's name ui.Alignments: CONTENT_ALIGN = TopStart (Box default), MESSAGE_ALIGN = BottomCenter (snackbar).
package ui;

import androidx.compose.ui.Alignment;

public final class Alignments {
    public static final Alignment CONTENT_ALIGN = Alignment.Companion.getTopStart();
    public static final Alignment MESSAGE_ALIGN = Alignment.Companion.getBottomCenter();

    private Alignments() {}
}
