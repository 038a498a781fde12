// Compose runtime stand-in for the shrunk name G.p_2 (the Composer): forwards every call to the real composer.
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class p_2 implements Composer {
    public final Composer real;
    /** compoundKeyHash and inserting of the real composer, refreshed after every call. */
    public int P, compoundKeyHash, keyHash;
    // O_3 and inserting hold the same flag, as the three ints hold the same hash; calls made on
    // real directly, not through this wrapper, leave them stale.
    public boolean O_3, inserting;

    // Copying the values at construction lets the fields be read before any call is made.
    public p_2(Composer real) { this.real = real; r(); }

    /** The composer the code expects, whatever composer the library passed. */
    public static p_2 of(Object c) { return c == null || c instanceof p_2 ? (p_2) c : new p_2((Composer) c); }

    private void r() {
        P = compoundKeyHash = keyHash = real.getCompoundKeyHash();
        O_3 = inserting = real.getInserting();
    }

    // shrunk and readable names the code calls
    public p_2 U(int key) { return (p_2) startRestartGroup(key); }
    public s0_2 s() { return endRestartGroup(); }
    public boolean f(Object v) { return changed(v); }
    public boolean h(Object v) { return changedInstance(v); }
    public boolean g(boolean v) { return changed(v); }
    public boolean d(int v) { return changed(v); }
    public boolean e(long v) { return changed(v); }
    public boolean z() { return getSkipping(); }
    public boolean isSkipping() { return getSkipping(); }
    public void N() { skipToGroupEnd(); }
    // skipGroup here skips to the end of the current group rather than calling skipCurrentGroup.
    public void skipGroup() { skipToGroupEnd(); }
    public void S(int key) { startReplaceGroup(key); }
    public void startGroup(int key) { startReplaceGroup(key); }
    /** end(false) closes a replace group, end(true) a node. */
    public void q(boolean node) { if (node) endNode(); else endReplaceGroup(); }
    public void end(boolean node) { q(node); }
    public void endGroup(boolean node) { q(node); }
    public void W() { startReusableNode(); }
    public void l(Function0 factory) { createNode(factory); }
    public void f0() { useNode(); }
    // Each call builds a new n0_2, which defines no equals, so two results are never equal even
    // for the same map.
    public n0_2 m() { return new n0_2(getCurrentCompositionLocalMap()); }
    public runtime.LocalsMap currentLocals() { return new runtime.LocalsMap(getCurrentCompositionLocalMap()); }
    /** rememberedValue with the code's own empty marker G.l_2.a for Composer.Empty. */
    public Object I() { Object v = rememberedValue(); return v == Composer.Companion.getEmpty() ? l_2.a : v; }
    public void c0(Object v) { updateRememberedValue(v); }
    public void updateRemembered(Object v) { updateRememberedValue(v); }
    // Unlike consume, a ColorScheme comes back wrapped in D.K_2; any other value is returned as
    // is.
    public Object k(androidx.compose.runtime.CompositionLocal local) { return D.K_2.wrap(consume(local)); }

    // androidx.compose.runtime.Composer, forwarded
    @Override public androidx.compose.runtime.Applier<?> getApplier() { androidx.compose.runtime.Applier<?> v = real.getApplier(); r(); return v; }
    @Override public boolean getInserting() { boolean v = real.getInserting(); r(); return v; }
    @Override public boolean getSkipping() { boolean v = real.getSkipping(); r(); return v; }
    @Override public boolean getDefaultsInvalid() { boolean v = real.getDefaultsInvalid(); r(); return v; }
    @Override public androidx.compose.runtime.RecomposeScope getRecomposeScope() { androidx.compose.runtime.RecomposeScope v = real.getRecomposeScope(); r(); return v; }
    @Override public java.lang.Object getRecomposeScopeIdentity() { java.lang.Object v = real.getRecomposeScopeIdentity(); r(); return v; }
    @Override public int getCompoundKeyHash() { int v = real.getCompoundKeyHash(); r(); return v; }
    @Override public void startReplaceableGroup(int a0) { real.startReplaceableGroup(a0); r(); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); r(); }
    @Override public void startReplaceGroup(int a0) { real.startReplaceGroup(a0); r(); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); r(); }
    @Override public void startMovableGroup(int a0, java.lang.Object a1) { real.startMovableGroup(a0, a1); r(); }
    @Override public void endMovableGroup() { real.endMovableGroup(); r(); }
    @Override public void startDefaults() { real.startDefaults(); r(); }
    @Override public void endDefaults() { real.endDefaults(); r(); }
    // Returns this wrapper rather than what the real call returns, so callers keep going through
    // the wrapper and its copied fields.
    @Override public androidx.compose.runtime.Composer startRestartGroup(int a0) { real.startRestartGroup(a0); r(); return this; }
    // The real scope comes back wrapped in runtime.ScopeUpdate, which s() hands out as an s0_2; a
    // null scope stays null.
    @Override public runtime.ScopeUpdate endRestartGroup() { ScopeUpdateScope s = real.endRestartGroup(); r(); return s == null ? null : new runtime.ScopeUpdate(s); }
    @Override public void insertMovableContent(androidx.compose.runtime.MovableContent<?> a0, java.lang.Object a1) { real.insertMovableContent(a0, a1); r(); }
    @Override public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> a0) { real.insertMovableContentReferences(a0); r(); }
    @Override public void sourceInformation(java.lang.String a0) { real.sourceInformation(a0); r(); }
    @Override public void sourceInformationMarkerStart(int a0, java.lang.String a1) { real.sourceInformationMarkerStart(a0, a1); r(); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); r(); }
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); r(); }
    @Override public void deactivateToEndGroup(boolean a0) { real.deactivateToEndGroup(a0); r(); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); r(); }
    @Override public void startNode() { real.startNode(); r(); }
    @Override public void startReusableNode() { real.startReusableNode(); r(); }
    @Override public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> a0) { real.createNode(a0); r(); }
    @Override public void useNode() { real.useNode(); r(); }
    @Override public void endNode() { real.endNode(); r(); }
    @Override public void startReusableGroup(int a0, java.lang.Object a1) { real.startReusableGroup(a0, a1); r(); }
    @Override public void endReusableGroup() { real.endReusableGroup(); r(); }
    @Override public void disableReusing() { real.disableReusing(); r(); }
    @Override public void enableReusing() { real.enableReusing(); r(); }
    @Override public int getCurrentMarker() { int v = real.getCurrentMarker(); r(); return v; }
    @Override public void endToMarker(int a0) { real.endToMarker(a0); r(); }
    @Override public <V, T> void apply(V a0, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> a1) { real.apply(a0, a1); r(); }
    @Override public java.lang.Object joinKey(java.lang.Object a0, java.lang.Object a1) { java.lang.Object v = real.joinKey(a0, a1); r(); return v; }
    @Override public java.lang.Object rememberedValue() { java.lang.Object v = real.rememberedValue(); r(); return v; }
    @Override public void updateRememberedValue(java.lang.Object a0) { real.updateRememberedValue(a0); r(); }
    @Override public boolean changed(java.lang.Object a0) { boolean v = real.changed(a0); r(); return v; }
    @Override public boolean changed(boolean a0) { boolean v = real.changed(a0); r(); return v; }
    @Override public boolean changed(char a0) { boolean v = real.changed(a0); r(); return v; }
    @Override public boolean changed(byte a0) { boolean v = real.changed(a0); r(); return v; }
    @Override public boolean changed(short a0) { boolean v = real.changed(a0); r(); return v; }
    @Override public boolean changed(int a0) { boolean v = real.changed(a0); r(); return v; }
    @Override public boolean changed(float a0) { boolean v = real.changed(a0); r(); return v; }
    @Override public boolean changed(long a0) { boolean v = real.changed(a0); r(); return v; }
    @Override public boolean changed(double a0) { boolean v = real.changed(a0); r(); return v; }
    @Override public boolean changedInstance(java.lang.Object a0) { boolean v = real.changedInstance(a0); r(); return v; }
    @Override public void recordUsed(androidx.compose.runtime.RecomposeScope a0) { real.recordUsed(a0); r(); }
    @Override public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> a0) { real.recordSideEffect(a0); r(); }
    @Override public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() { androidx.compose.runtime.CompositionLocalMap v = real.getCurrentCompositionLocalMap(); r(); return v; }
    @Override public <T> T consume(androidx.compose.runtime.CompositionLocal<T> a0) { T v = real.consume(a0); r(); return v; }
    @Override public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] a0) { real.startProviders(a0); r(); }
    @Override public void endProviders() { real.endProviders(); r(); }
    @Override public void startProvider(androidx.compose.runtime.ProvidedValue<?> a0) { real.startProvider(a0); r(); }
    @Override public void endProvider() { real.endProvider(); r(); }
    @Override public androidx.compose.runtime.tooling.CompositionData getCompositionData() { androidx.compose.runtime.tooling.CompositionData v = real.getCompositionData(); r(); return v; }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); r(); }
    @Override public androidx.compose.runtime.CompositionContext buildContext() { androidx.compose.runtime.CompositionContext v = real.buildContext(); r(); return v; }
    @Override public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() { kotlin.coroutines.CoroutineContext v = real.getApplyCoroutineContext(); r(); return v; }
    @Override public androidx.compose.runtime.ControlledComposition getComposition() { androidx.compose.runtime.ControlledComposition v = real.getComposition(); r(); return v; }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); r(); }
}
