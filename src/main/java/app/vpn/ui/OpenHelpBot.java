/*
 * A no-argument handler that gives one fixed support link to the stored UriOpener; the link does
 * not depend on any state.
 */
package app.vpn.ui;

import app.core.UriOpener;

public final class OpenHelpBot extends E1.l_2 implements D1.a_2 {
    public final UriOpener $onOpenUrl;

    public OpenHelpBot(UriOpener uriOpener) {
        super(0);
        this.$onOpenUrl = uriOpener;
    }

    @Override
    public final Object invoke() {
        this.$onOpenUrl.invoke("https://t.me/example_support_assistant");
        return q1.m_2.a;
    }
}
