/*
 * Starts a login, publishes the auth URL, then polls every 2 s for up to 5 minutes. A received JWT
 * is saved to prefs and state, the notice is cleared and access is reloaded.
 */
package app.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import ru.drabevel.vpn.core.Api

// Поллинг входа: каждые 2 с проверяет статус авторизации, максимум 5 минут
class LoginPoller(
    private val owner: VpnViewModel,
    private val onToken: (String) -> Unit,
) {
    suspend fun poll() {
        try {
            val (newToken, authUrl) = Api.startLogin()
            owner.noticeState.g(authUrl)
            onToken(authUrl)

            val deadline = System.currentTimeMillis() + 5 * 60_000
            // The deadline is checked before each 2 s delay, so the last poll can run almost 2 s
            // past it.
            while (System.currentTimeMillis() < deadline) {
                delay(2_000)
                // Failed polls become null, so one bad request does not end the loop.
                val jwt = runCatching { Api.pollLogin(newToken) }.getOrNull()
                if (jwt != null) {
                    owner.prefs.setToken(jwt)
                    owner.tokenState.value = jwt
                    owner.noticeState.g(null)
                    owner.loadAccess()
                    owner.showError("Вход выполнен")
                    return
                }
            }
            owner.noticeState.g(null)
            owner.showError("Время на вход истекло. Попробуйте ещё раз.")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            owner.noticeState.g(null)
            owner.showError(e.message ?: "Не удалось начать вход")
        }
    }
}
