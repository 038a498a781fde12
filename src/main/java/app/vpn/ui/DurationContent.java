/*
 * Repeats VpnScreens.trafficUsage with the stored $startMs and $endMs whenever invoke gets a
 * composer, passing G.d_2.S of $$dirty with its lowest bit set, so 4 becomes 5.
 */
package app.vpn.ui;

public final class DurationContent extends E1.l_2 implements D1.e_2 {
    public final long $startMs;
    public final long $endMs;
    public final int $$dirty;

    public DurationContent(long j, long j2, int i) {
        super(2);
        this.$startMs = j;
        this.$endMs = j2;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        G.p_2 composer = (G.p_2) composerValue;
        ((Number) changedValue).intValue();
        int changed = G.d_2.S(this.$$dirty | 1);
        VpnScreens.trafficUsage(this.$startMs, this.$endMs, composer, changed);
        return q1.m_2.a;
    }
}
