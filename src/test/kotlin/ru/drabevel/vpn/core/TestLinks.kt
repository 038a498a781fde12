/*
 * Supplies the core tests with one sample server link per protocol as ready-made URI strings. The
 * VMess body and the Shadowsocks user part are Base64 text that b64 builds when the object loads,
 * and b64Lines packs several links into one Base64 block.
 */
package ru.drabevel.vpn.core

import java.util.Base64

/** Server links of each supported protocol, shared by the core tests. */
object TestLinks {
    private fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())

    const val REALITY = "vless://11111111-1111-1111-1111-111111111111@vr.example.com:443" +
        "?security=reality&sni=www.example.com&pbk=PUBKEY&sid=ab12&fp=chrome&flow=xtls-rprx-vision&type=tcp#Reality"
    const val XHTTP = "vless://22222222-2222-2222-2222-222222222222@xh.example.com:8443" +
        "?type=xhttp&security=tls&sni=xh.example.com&path=%2Fxh&mode=auto#XHTTP"
    const val XHTTP2 = "vless://33333333-3333-3333-3333-333333333333@xh2.example.com:443?type=splithttp&security=none#XHTTP2"
    val VMESS = "vmess://" + b64(
        """{"v":"2","ps":"VMess","add":"vm.example.com","port":"443","id":"44444444-4444-4444-4444-444444444444",""" +
            """"aid":"0","net":"ws","path":"/ws","host":"vm.example.com","tls":"tls"}""",
    )
    const val TROJAN = "trojan://secret@tj.example.com:443?sni=tj.example.com#Trojan"
    val SS = "ss://" + b64("aes-256-gcm:pw") + "@ss.example.com:8388#SS"
    const val HY2 = "hysteria2://pw@hy.example.com:443?sni=hy.example.com#Hy2"
    const val TUIC = "tuic://55555555-5555-5555-5555-555555555555:pw@tu.example.com:443?congestion_control=bbr&alpn=h3#TUIC"

    /**
     * The links are joined with "\n" before encoding, so b64Lines(TROJAN, HY2) gives one Base64
     * string that decodes to those two links on separate lines.
     */
    fun b64Lines(vararg links: String) = b64(links.joinToString("\n"))
}
