package app.ui

import ru.drabevel.vpn.core.Api

suspend fun sendEmailCodeTask(viewModel: VpnViewModel, email: String) {
    try {
        Api.emailRequest(email)
        // Stored trimmed, and only after the request succeeds.
        viewModel.getSessionState().value = email.trim()
    } catch (e: Exception) {
        viewModel.showError(e.message ?: "Не удалось отправить код")
    }
}
