/*
 * Maps a lazy-list index to a value for the item at that index. Kinds 3 and 5 return
 * CustomServerKeyMapper's result for that item; every other kind returns null.
 */
package app.vpn.ui;

import java.util.List;

/**
 * Lazy-list key and content type of own and subscription server rows, by index: kinds 3 and 5
 * the key ("c" + id), 4 and 6 no content type.
 */
public final class CustomServerRowKey extends E1.l_2 implements D1.c_2 {
    public final int kind;
    public final List items;

    public CustomServerRowKey(int kind, List items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // An index outside items throws from List.get before kind is checked.
        Object item = this.items.get(((Number) obj).intValue());
        if (this.kind == 3 || this.kind == 5) {
            return CustomServerKeyMapper.INSTANCE.invoke(item);
        }
        return null;
    }
}
