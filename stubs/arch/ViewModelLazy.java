// AndroidX lifecycle stand-in for the code's name arch.ViewModelLazy: ViewModelLazy (final: holds the real one).
package arch;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ViewModelLazy implements Lazy {
    private final androidx.lifecycle.ViewModelLazy real;

    public ViewModelLazy(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        real = new androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override public Object getValue() { return real.getValue(); }

    @Override public boolean isInitialized() { return real.isInitialized(); }
}
