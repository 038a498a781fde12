/*
 * Opens the same fixed sales link as OpenShopBotSecond and OpenShopBotThird through the stored
 * UriOpener, so changing the link means editing all three.
 */
package app.vpn.ui;

import app.core.UriOpener;

public final class OpenShopBotFirst extends E1.l_2 implements D1.a_2 {
    public final UriOpener $onOpenUrl;

    public OpenShopBotFirst(UriOpener uriOpener) {
        super(0);
        this.$onOpenUrl = uriOpener;
    }

    @Override
    public final Object invoke() {
        this.$onOpenUrl.invoke("https://t.me/example_sales_assistant");
        return q1.m_2.a;
    }
}
