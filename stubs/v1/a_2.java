// Kotlin stdlib stand-in for the shrunk name v1.a_2: CoroutineSingletons (COROUTINE_SUSPENDED holds the real marker).
package v1;

public final class a_2 {
    /**
     * Kotlin code returns the bare marker, so it matches only this object's marker field, never
     * this wrapper itself.
     */
    public static final a_2 COROUTINE_SUSPENDED = new a_2(kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED());

    public final Object marker;

    private a_2(Object marker) { this.marker = marker; }
}
