// Kotlin stdlib stand-in for the code's name support.ResultCreator: createFailure.
package support;

public final class ResultCreator {
    private ResultCreator() {}

    public static Object createFailure(Throwable e) { return kotlin.ResultKt.createFailure(e); }
}
