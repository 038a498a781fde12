// Kotlin stdlib stand-in for the shrunk name w1.i_2: SuspendLambda (a ContinuationImpl whose create() takes the code's continuation type).
package w1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class i_2 extends ContinuationImpl implements u1.d_2 {
    // This stub keeps arity as a plain field, while SuspendLambda exposes it through FunctionBase.
    public final int arity;

    public i_2(int arity, u1.d_2 completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract u1.d_2 create(Object value, u1.d_2 completion);

    @Override
    public final Continuation create(Object value, Continuation completion) { return create(value, u1.d_2.of(completion)); }
}
