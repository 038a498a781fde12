// Compose runtime stand-in for the code's name runtime.MutableState: MutableState; Box holds the real state for every state name the code uses.
package runtime;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface MutableState extends MutableHolder {

    final class Box implements MutableState {
        public final androidx.compose.runtime.State real;

        public Box(androidx.compose.runtime.State real) { this.real = real; }

        @Override public Object getValue() { return real.getValue(); }
        @Override public void setValue(Object v) { ((androidx.compose.runtime.MutableState) real).setValue(v); }
        @Override public Object component1() { return getValue(); }
        @Override public Function1 component2() { return v -> { setValue(v); return kotlin.Unit.INSTANCE; }; }
    }
}
