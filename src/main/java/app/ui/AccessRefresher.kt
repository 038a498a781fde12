/*
 * Fetches access for the key, saves it and resets the guest server. A 401 ApiError also logs out,
 * and the message of any ApiError is shown.
 */
package app.ui

import ru.drabevel.vpn.core.Api

class AccessRefresher(
    private val owner: VpnViewModel,
    private val accessKey: String,
) {
    suspend fun refresh() {
        owner.connectingState.value = true
        try {
            val access = Api.access(accessKey)
            owner.prefs.setAccess(access)
            owner.accessState.g(access)
            VpnViewModel.resetGuestServer(owner)
        } catch (e: Api.ApiError) {
            if (e.status == 401) owner.logout()
            owner.showError(e.message ?: "Ошибка")
        } finally {
            owner.connectingState.value = false
        }
        // Reached after success or an ApiError; other exceptions skip it.
        VpnViewModel.whitelistAndSync(owner, accessKey)
    }
}
