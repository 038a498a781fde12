// Kotlin stdlib stand-in for the code's name text.StringMatching: startsWith.
package text;

public final class StringMatching {
    private StringMatching() {}

    public static boolean startsWith(String s, String prefix) { return kotlin.text.StringsKt.startsWith(s, prefix, false); }
}
