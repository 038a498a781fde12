// Kotlin stdlib stand-in for the code's name lang.MethodRef: FunctionReferenceImpl (receiver = the bound receiver).
package lang;

public abstract class MethodRef extends kotlin.jvm.internal.FunctionReferenceImpl {
    public MethodRef(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
