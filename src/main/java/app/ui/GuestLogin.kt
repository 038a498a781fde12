/*
 * Requests a guest session for the device's hwid, stores its URL and expiry in prefs and state,
 * selects the guest server, then runs the callback. As a suspend lambda over CoroutineScope it can
 * be passed straight to a launcher; both constructors build the same object.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.drabevel.vpn.MainActivity
import ru.drabevel.vpn.core.Api
import ru.drabevel.vpn.core.Device

// Получает гостевой доступ, сохраняет его срок действия и выбирает гостевой сервер
class GuestLogin(
    private val activity: MainActivity,
    private val owner: VpnViewModel,
    private val callback: GuestReadyAction,
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: MainActivity, owner: VpnViewModel, callback: GuestReadyAction, completion: Continuation<*>?) :
        this(activity, owner, callback)

    override suspend fun invoke(scope: CoroutineScope) = login()

    suspend fun login() {
        val prefs = owner.prefs
        try {
            val (url, expires) = Api.guestSession(Device.hwid(activity))
            prefs.setGuestUrl(url)
            // An expiry that cannot be parsed falls back to now plus 60 × 60 000 ms, which is one
            // hour.
            val time = VpnViewModel.parseUtcTimestamp(owner, expires) ?: (System.currentTimeMillis() + 60 * 60_000)
            prefs.setGuestUntil(time)
            owner.guestUntilState.value = time
            owner.selectServer("guest")
            callback.invoke()
        } catch (e: Exception) {
            owner.showError(e.message ?: "Не удалось получить гостевой доступ")
        }
    }
}
