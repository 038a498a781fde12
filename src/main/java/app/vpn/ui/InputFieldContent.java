/*
 * Stores the ten arguments of one ServerScreensKt.serverItem call and repeats that call whenever
 * invoke gets a composer. Only $changed gets its lowest bit set and goes through G.d_2.S, so 2
 * becomes 3; $changed1 is passed on unchanged.
 */
package app.vpn.ui;

import java.util.Map;

public final class InputFieldContent extends E1.l_2 implements D1.e_2 {
    public final String $caption;
    public final String $value;
    public final String $placeholder;
    public final boolean $enabled;
    public final D1.a_2 $onClick;
    public final Map $keys;
    public final String $error;
    public final D1.a_2 $trailing;
    public final int $changed;
    public final int $changed1;

    public InputFieldContent(String str, String str2, String str3, boolean z, D1.a_2 action, Map map, String str4, D1.a_2 action2, int i, int i2) {
        super(2);
        this.$caption = str;
        this.$value = str2;
        this.$placeholder = str3;
        this.$enabled = z;
        this.$onClick = action;
        this.$keys = map;
        this.$error = str4;
        this.$trailing = action2;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        G.p_2 composer = (G.p_2) composerValue;
        ((Number) changedValue).intValue();
        int changed = G.d_2.S(this.$changed | 1);
        // The argument order must match serverItem: caption, value, placeholder, the flag,
        // $onClick, $keys, $error, then $trailing. ServerSelectedItemContent passes its click
        // handler in that same eighth slot.
        ServerScreensKt.serverItem(this.$caption, this.$value, this.$placeholder, this.$enabled, this.$onClick, this.$keys, this.$error, this.$trailing, composer, changed, this.$changed1);
        return q1.m_2.a;
    }
}
