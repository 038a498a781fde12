/*
 * A no-argument handler that asks the stored UriOpener to open one fixed chat link and returns
 * q1.m_2.a.
 */
package app.vpn.ui;

import app.core.UriOpener;

public final class OpenChatLink extends E1.l_2 implements D1.a_2 {
    public final UriOpener $onOpenUrl;

    public OpenChatLink(UriOpener uriOpener) {
        super(0);
        this.$onOpenUrl = uriOpener;
    }

    @Override
    public final Object invoke() {
        this.$onOpenUrl.invoke("https://t.me/example_community");
        return q1.m_2.a;
    }
}
