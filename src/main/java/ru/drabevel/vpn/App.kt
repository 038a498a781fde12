/*
 * Application class, created before any activity or service. It records itself in the companion
 * and creates the "vpn" notification channel, so the channel exists before the VPN service posts
 * to it.
 */
package ru.drabevel.vpn

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.ConnectivityManager

/** Приложение: канал уведомлений VPN-сервиса и общий ConnectivityManager. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Must come before any use of connectivity: reading a lateinit app before this assignment
        // throws UninitializedPropertyAccessException.
        app = this
        // Канал "vpn" для уведомления AwgVpnService; LOW — как PRIORITY_LOW у самого уведомления.
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            NotificationChannel("vpn", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW),
        )
    }

    companion object {
        private lateinit var app: App

        /**
         * Looked up from the application on every access rather than cached.
         */
        val connectivity: ConnectivityManager
            get() = app.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
