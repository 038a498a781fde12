/*
 * Refreshes one custom-server subscription and reports either the added server count or the error
 * text through showError. The object also works as a suspend lambda over CoroutineScope.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.drabevel.vpn.core.CustomServers

class SubscriptionRefresher(
    private val owner: VpnViewModel,
    private val subscription: CustomServers.Subscription,
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: VpnViewModel, subscription: CustomServers.Subscription, completion: Continuation<*>?) :
        this(owner, subscription)

    /**
     * invoke only delegates, so launching the object and calling refresh behave alike.
     */
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        // Every Exception but a cancellation is turned into a message.
        try {
            val result = owner.customServers.refresh(subscription)
            owner.showError("Подписка обновлена: ${result.added} серверов")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // A fixed text covers exceptions that have no message.
            owner.showError(e.message ?: "Не удалось обновить подписку")
        }
    }
}
