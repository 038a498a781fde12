/*
 * Subclass of app.ui.StringMethodReference that adds nothing: its constructor passes all seven
 * arguments straight to the parent, so all behaviour is the parent's.
 */
package coroutines;

/** StringMethodReference under the name MainActivity uses. */
public final class UriOpener extends app.ui.StringMethodReference {
    public UriOpener(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
