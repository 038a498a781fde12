package coroutines;

/** N1.h0_2 under the name MainActivity uses. */
public final class UriOpener extends N1.h0_2 {
    public UriOpener(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
