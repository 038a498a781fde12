// Compose graphics stand-in for the shrunk name Z.g_2: an ImageBitmap (holds the real one; an app icon in the apps list).
package Z;

import androidx.compose.ui.graphics.ImageBitmap;

public final class g_2 {
    public final ImageBitmap b;

    public g_2(ImageBitmap b) { this.b = b; }
}
