// Kotlin stdlib stand-in for the code's name lang.ResultKt: Result.exceptionOrNull.
package lang;

public final class ResultKt {
    private ResultKt() {}

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
