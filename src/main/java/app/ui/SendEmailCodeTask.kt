/*
 * Requests an email login code and, if the request succeeds, stores the trimmed email as the
 * session state for code entry. Failures other than cancellation go to showError.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.drabevel.vpn.core.Api

suspend fun sendEmailCodeTask(viewModel: VpnViewModel, email: String) {
    try {
        Api.emailRequest(email)
        // This is reached only when the request did not throw, so a failed send leaves the session
        // state unchanged.
        viewModel.getSessionState().value = email.trim()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        viewModel.showError(e.message ?: "Не удалось отправить код")
    }
}

/** [sendEmailCodeTask] as a coroutine block for `launch`. */
class SendCodeTask(private val viewModel: VpnViewModel, private val email: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendEmailCodeTask(viewModel, email)
}
