/*
 * Reads and drives the Compose UI through its semantics tree. windowViews lists this app's window
 * views through the platform's WindowManagerGlobal, composeRoot finds the Compose root in each,
 * and nodes lays them out and collects their semantics nodes, which texts, tap, type and
 * tapUntitled work on. Every public method first idles the main looper so posted UI work is
 * applied. waitFor also sleeps so background threads progress, and it advances the looper clock.
 * Unmerged nodes give each text separately in tree order; merged nodes carry a clickable row's
 * texts on the node with the click action, so tap and type use those.
 */
package ru.drabevel.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The host's side of the screen for the run harness and the tests: reads and taps the Compose semantics tree. */
public final class Screen {
    private Screen() {}

    /**
     * Depth-first: returns the first root found in child order, or null when the view holds none.
     */
    static ViewRootForTest composeRoot(View v) {
        if (v instanceof ViewRootForTest) return (ViewRootForTest) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ViewRootForTest r = composeRoot(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Every compose root on screen: the activity's and those of open dialogs and popups. */
    static List<ViewRootForTest> roots() {
        List<ViewRootForTest> out = new ArrayList<>();
        for (View v : windowViews()) {
            ViewRootForTest r = composeRoot(v);
            if (r != null) out.add(r);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<View> windowViews() {
        try {
            // Reads a private field of a platform class by reflection; if the class or field is
            // missing, the ReflectiveOperationException becomes an AssertionError.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            // Windows of earlier tests' apps stay in the global list: only this app's count
            List<View> out = new ArrayList<>();
            // A window belongs to this app when its view's application context is the one
            // Host.app() returns.
            for (View v : (List<View>) f.get(global)) if (v.getContext().getApplicationContext() == Host.app()) out.add(v);
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static List<SemanticsNode> nodes(boolean merged) {
        List<SemanticsNode> out = new ArrayList<>();
        for (ViewRootForTest r : roots()) {
            r.measureAndLayoutForTest(); // lazy lists compose their rows in layout, which waits for a draw here
            out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(r.getSemanticsOwner(), merged, true));
        }
        return out;
    }

    static List<String> texts(SemanticsNode n) {
        List<String> out = new ArrayList<>();
        // A node contributes its Text list and its editable text, so a field's current content
        // shows up too.
        List<AnnotatedString> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (t != null) for (AnnotatedString s : t) out.add(s.getText());
        AnnotatedString edit = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        if (edit != null) out.add(edit.getText());
        return out;
    }

    /** The texts on screen, in tree order. */
    public static List<String> texts() {
        idle();
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(false)) out.addAll(texts(n));
        return out;
    }

    /** The texts of the clickable nodes that are disabled. */
    public static List<String> disabled() {
        idle();
        List<String> out = new ArrayList<>();
        // Merged nodes put a button's label on the node that has the click action and the disabled
        // flag.
        for (SemanticsNode n : nodes(true)) {
            if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null
                    && n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) {
                out.addAll(texts(n));
            }
        }
        return out;
    }

    public static boolean shows(String text) {
        // Substring match across all texts: shows on any fragment of a longer sentence returns
        // true.
        for (String t : texts()) if (t.contains(text)) return true;
        return false;
    }

    /** Taps the clickable node whose text is (or, failing that, contains) the given text. */
    public static void tap(String text) {
        idle();
        // Two passes: exact equality first, then substring, so tapping Войти hits the button with
        // exactly that text before a longer one that contains it.
        for (int exact = 1; exact >= 0; exact--) {
            for (SemanticsNode n : nodes(true)) {
                boolean hit = false;
                for (String t : texts(n)) hit |= exact == 1 ? t.equals(text) : t.contains(text);
                if (!hit) continue;
                AccessibilityAction<Function0<Boolean>> a =
                        SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                // A node with the text but no click action is skipped, so a plain label does not
                // stop the search.
                if (a == null || a.getAction() == null) continue;
                a.getAction().invoke();
                // Idles after the click so its effects are applied before the caller reads the
                // screen.
                idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap with the text \"" + text + "\" in " + texts());
    }

    /** Types into the focused text field, or into the first one when none has the focus. */
    public static void type(String text) {
        idle();
        SemanticsNode field = null;
        for (SemanticsNode n : nodes(true)) {
            if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) == null) continue;
            Boolean focused = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getFocused());
            // Keeps the first settable field unless a focused one follows; the last focused field
            // wins.
            if (field == null || Boolean.TRUE.equals(focused)) field = n;
        }
        if (field == null) throw new AssertionError("no text field on screen: " + texts());
        AccessibilityAction<Function1<AnnotatedString, Boolean>> a =
                SemanticsConfigurationKt.getOrNull(field.getConfig(), SemanticsActions.INSTANCE.getSetText());
        // SetText replaces the field's whole content rather than appending to it.
        a.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        idle();
    }

    /** Lets the main looper run while background work (network, the core) goes on for up to ms. */
    public static void waitFor(long ms, String untilText) {
        // Counts wall-clock time, not looper time: each round idles, checks the text, sleeps 20 ms
        // for background threads and then moves the looper clock 20 ms so delayed posts run. With
        // null text it always waits the full ms.
        long stop = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < stop) {
            idle();
            if (untilText != null && shows(untilText)) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns early.
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the top window into a PNG; false where Robolectric's graphics cannot draw it. */
    public static boolean png(File file) {
        List<View> views = windowViews();
        if (views.isEmpty()) return false;
        // The first view is the activity's window and the last the newest dialog or popup; only
        // these two are drawn, on a bitmap of the base's size.
        View top = views.get(views.size() - 1);
        View base = views.get(0);
        if (base.getWidth() <= 0 || base.getHeight() <= 0) return false;
        try {
            Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            base.draw(canvas);
            if (top != base) {
                int[] at = new int[2];
                // The top window is drawn at its screen offset, over the base.
                top.getLocationOnScreen(at);
                canvas.translate(at[0], at[1]);
                top.draw(canvas);
            }
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (RuntimeException | IOException e) {
            // Any drawing or writing failure is reported as false and writes no PNG.
            return false;
        }
    }

    /** Taps the first clickable node that shows no text (the home screen's power button). */
    public static void tapUntitled() {
        idle();
        for (SemanticsNode n : nodes(true)) {
            AccessibilityAction<Function0<Boolean>> a =
                    SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            // A merged clickable node with no text is taken as the power button; the first one in
            // tree order is tapped.
            if (a == null || a.getAction() == null || !texts(n).isEmpty()) continue;
            a.getAction().invoke();
            idle();
            return;
        }
        throw new AssertionError("nothing to tap without text in " + texts());
    }
}
