package app.ui

import ru.drabevel.vpn.core.Api

/** Разлогин на сервере, если токен есть. */
suspend fun logoutTask(token: String?) {
    // Without a token nothing is sent; Api errors reach the caller.
    if (token != null) Api.logout(token)
}
