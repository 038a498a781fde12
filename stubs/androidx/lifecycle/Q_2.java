// AndroidX lifecycle stand-in for the shrunk name androidx.lifecycle.Q_2: a ViewModelProvider.Factory, forwarding to the real one.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Q_2 implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory real;

    public Q_2(ViewModelProvider.Factory real) { this.real = real; }

    @Override public ViewModel create(Class c) { return real.create(c); }

    @Override public ViewModel create(Class c, CreationExtras extras) { return real.create(c, extras); }

    @Override public ViewModel create(KClass c, CreationExtras extras) { return real.create(c, extras); }
}
