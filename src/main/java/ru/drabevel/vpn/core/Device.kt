/*
 * Gives each device a stable identity for account calls. hwid returns the system ANDROID_ID when
 * it is present and not blank. Otherwise it returns a random UUID kept under "hwid" in the private
 * "device" preferences, so later calls get the same value.
 */
package ru.drabevel.vpn.core

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/** Идентификатор устройства (HWID) для подписок, гостевого и пробного доступа. */
object Device {

    /** ANDROID_ID, а если его нет — UUID, сохранённый один раз при первом вызове. */
    @SuppressLint("HardwareIds")
    fun hwid(context: Context): String {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotBlank() }?.let { return it }
        val sp = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        // apply writes to disk asynchronously. The in-memory preferences hold the value at once,
        // so the next call in this process returns the same UUID.
        return sp.getString("hwid", null) ?: UUID.randomUUID().toString().also {
            sp.edit().putString("hwid", it).apply()
        }
    }
}
