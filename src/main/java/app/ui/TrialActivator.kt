/*
 * Requests a trial for the device's hwid, wraps it as a managed subscription, stores its links,
 * selects the first matching server and runs the callback. Every failure lands in one catch that
 * shows its message.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.drabevel.vpn.MainActivity
import ru.drabevel.vpn.core.Api
import ru.drabevel.vpn.core.CustomServers
import ru.drabevel.vpn.core.Device

// Получает пробную подписку, сохраняет её серверы и выбирает первый из них
class TrialActivator(
    private val activity: MainActivity,
    private val owner: VpnViewModel,
    private val callback: StatusChangeAction,
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: MainActivity, owner: VpnViewModel, callback: StatusChangeAction, completion: Continuation<*>?) :
        this(activity, owner, callback)

    override suspend fun invoke(scope: CoroutineScope) = activate()

    suspend fun activate() {
        val store = owner.customServers
        try {
            val trial = Api.whitelistTrial(Device.hwid(activity))
            val managed = CustomServers.Subscription(
                trial.id,
                trial.name,
                trial.url,
                0L,
                true,
                trial.expiresAt,
            )
            val count = store.setManagedLinks(managed, trial.links)
            // A zero result is raised as an exception so it reaches the same catch and message as
            // API failures.
            if (count == 0) {
                throw IllegalStateException("В пробной подписке нет поддерживаемых серверов")
            }
            // Takes the first server in the store's current list whose subId equals the trial id.
            // If none matches, no server is selected, yet the success path continues.
            val server = store.servers.value.firstOrNull { it.subId == trial.id }
            if (server != null) owner.selectServer("c:${server.id}")
            owner.refreshingState.value = false
            owner.showError("Подключено 1 ГБ на 3 дня. Чтобы продолжить после — купите подписку в боте.")
            callback.invoke()
        } catch (e: Exception) {
            owner.showError(e.message ?: "Не удалось получить пробный доступ")
        }
    }
}
