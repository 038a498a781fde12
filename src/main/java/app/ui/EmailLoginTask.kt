/*
 * Exchanges an emailed code for a session token, saves it to prefs and tokenState, reloads access
 * and reports the result through showError. VerifyCodeTask wraps this for launch.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.drabevel.vpn.core.Api

suspend fun emailLoginTask(viewModel: VpnViewModel, email: String, code: String) {
    try {
        var token: String = Api.emailVerify(email, code)
        // Clears the pending email session before the token is stored, so the code-entry step
        // ends.
        viewModel.getSessionState().value = null
        viewModel.prefs.setToken(token)
        viewModel.tokenState.value = token
        viewModel.loadAccess()
        viewModel.showError("Вход выполнен")
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine can stop. Only other failures reach showError.
        if (e is CancellationException) throw e
        viewModel.showError(e.message ?: "Неверный код")
    }
}

/** [emailLoginTask] as a coroutine block for `launch`. */
class VerifyCodeTask(
    private val email: String,
    private val code: String,
    private val viewModel: VpnViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emailLoginTask(viewModel, email, code)
}
