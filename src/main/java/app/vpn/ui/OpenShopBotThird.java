/*
 * Gives the stored UriOpener the same fixed sales link that OpenShopBotFirst and OpenShopBotSecond
 * use, then returns q1.m_2.a.
 */
package app.vpn.ui;

import app.core.UriOpener;

public final class OpenShopBotThird extends E1.l_2 implements D1.a_2 {
    public final UriOpener $onOpenUrl;

    public OpenShopBotThird(UriOpener uriOpener) {
        super(0);
        this.$onOpenUrl = uriOpener;
    }

    @Override
    public final Object invoke() {
        this.$onOpenUrl.invoke("https://t.me/example_sales_assistant");
        return q1.m_2.a;
    }
}
