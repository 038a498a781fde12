// Kotlin stdlib stand-in for the shrunk name M1.e_2: StringsKt.take, removePrefix, split.
package M1;

import java.util.List;
import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {}

    public static String F0(int n, String s) { return StringsKt.take(s, n); }

    public static String y0(String s, String prefix) { return StringsKt.removePrefix(s, prefix); }

    /** split(delimiters); mask 6: ignoreCase and limit take their defaults. */
    public static List z0(CharSequence s, String[] delimiters, int limit, int mask) {
        // ignoreCase is always false, unlike the library's split.
        return StringsKt.split(s, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }
}
