package app.ui

import ru.drabevel.vpn.core.Api

suspend fun redeemCodeTask(viewModel: VpnViewModel, code: String, email: String) {
    try {
        Api.redeemCode(code, email)
        viewModel.showError("Код принят! Безлимит включён.")
        // Access reloads only after the code is accepted, with the message shown first.
        viewModel.loadAccess()
    } catch (e: Exception) {
        viewModel.showError(e.message ?: "Код не подошёл")
    }
}
