package app.ui

import ru.drabevel.vpn.core.CustomServers

class SubscriptionRefresher(
    private val owner: VpnViewModel,
    private val subscription: CustomServers.Subscription,
) {
    suspend fun refresh() {
        // Every Exception, cancellation included, is turned into a message.
        try {
            val result = owner.customServers.refresh(subscription)
            // Success is also reported through showError.
            owner.showError("Подписка обновлена: ${result.added} серверов")
        } catch (e: Exception) {
            owner.showError(e.message ?: "Не удалось обновить подписку")
        }
    }
}
