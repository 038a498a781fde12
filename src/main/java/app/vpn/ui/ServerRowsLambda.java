/*
 * Draws one row of a lazily composed server list. For a given position it reads the LabeledItem
 * from servers and marks it selected when its key is in selectedNames. It then passes
 * selectableRow a ToggleAppAction, tagged 5, that wraps onSelect together with the item.
 */
package app.vpn.ui;

import N1.UriOpener;

import java.util.List;
import java.util.Set;

public final class ServerRowsLambda extends E1.l_2 implements D1.g_2 {
    public final List servers;
    public final Set selectedNames;
    public final UriOpener onSelect;

    public ServerRowsLambda(List list, Set set, UriOpener uriOpener) {
        super(4);
        this.servers = list;
        this.selectedNames = set;
        this.onSelect = uriOpener;
    }

    @Override
    public final Object b(Object scope, Comparable index, Object composerArg, Object changedArg) {
        s.c_2 itemScope = (s.c_2) scope;
        int position = ((Number) index).intValue();
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Bits 1–2 of changed hold the scope's flag. When the caller left them empty,
        // composer.f(itemScope) decides between 4 and 2.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The row is skipped only when the masked flags equal 146 and composer.z() is true. 146 is
        // 2 for the scope, plus 16 for the index, plus 128 taken from changed. In every other case
        // the item is fetched and drawn.
        if ((((changed & 0x30) == 0 ? dirty | (composer.d(position) ? 32 : 16) : dirty) & 0x93) == 146
                && composer.z()) {
            composer.N();
        } else {
            LabeledItem labeledItem = (LabeledItem) this.servers.get(position);
            String key = labeledItem.key;
            SelectableRowKt.selectableRow(labeledItem, this.selectedNames.contains(key),
                    new ToggleAppAction(this.onSelect, 5, labeledItem), composer, 8);
        }
        return q1.m_2.a;
    }
}
