/*
 * Holds one XrayCore from start until stop. start builds it from the config string made by
 * SingBoxConfig and stores it only after its start returns. stop stops the core and clears the
 * field.
 */
package ru.drabevel.vpn.core

import xray.XrayCore

/**
 * Ядро Xray в процессе приложения для VLESS xhttp: sing-box ходит к нему через локальный
 * SOCKS-вход из конфига, собранного [SingBoxConfig]. Приложение исключено из туннеля, поэтому
 * сокеты ядра в него не попадают.
 */
class XrayBridge(service: AwgVpnService, private val config: String) {
    private var core: XrayCore? = null

    /** Запускает ядро; возвращается, когда его входы слушают, иначе бросает исключение. */
    fun start() {
        val started = XrayCore(config)
        started.start()
        // Assigned only after start returned, so a failed start leaves core null and a later stop
        // does nothing.
        core = started
    }

    fun stop() {
        core?.stop()
        core = null
    }
}
