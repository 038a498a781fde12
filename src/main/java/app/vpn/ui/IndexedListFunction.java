/*
 * A one-argument function over a fixed list: it turns the argument into an int index and calls
 * items.get(index). Kind 0 returns KeySelector.keySelector applied to that element, kind 2 returns
 * ServerKeyMapper.INSTANCE applied to it, and any other kind returns null.
 */
package app.vpn.ui;

import java.util.List;

public final class IndexedListFunction extends E1.l_2 implements D1.c_2 {
    public final int kind;
    public final List items;

    public IndexedListFunction(int kind, List items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // The argument must be a Number. An index outside 0 to size() - 1 makes
                    // List.get throw IndexOutOfBoundsException in every branch, including the ones
                    // that return null.
                    int index = ((Number) obj).intValue();
                    Object item = this.items.get(index);
                    return KeySelector.keySelector.invoke(item);
                }
            case 1:
                {
                    int index = ((Number) obj).intValue();
                    this.items.get(index);
                    return null;
                }
            case 2:
                {
                    int index = ((Number) obj).intValue();
                    Object item = this.items.get(index);
                    return ServerKeyMapper.INSTANCE.invoke(item);
                }
            default:
                {
                    int index = ((Number) obj).intValue();
                    this.items.get(index);
                    return null;
                }
        }
    }
}
