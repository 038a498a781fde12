// Kotlin stdlib stand-in for the shrunk name q1.i_2: Result.Failure (exception = the failure).
package q1;

public final class i_2 {
    public final Throwable exception;

    public i_2(Throwable exception) { this.exception = exception; }
}
