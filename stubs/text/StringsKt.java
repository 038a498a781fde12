// Kotlin stdlib stand-in for the code's name text.StringsKt: removePrefix.
package text;

public final class StringsKt {
    private StringsKt() {}

    public static String removePrefix(String s, String prefix) { return kotlin.text.StringsKt.removePrefix(s, prefix); }
}
