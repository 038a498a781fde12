/*
 * Redeems a code through Api.redeemCode, reports acceptance through showError and then reloads
 * access. SubmitCodeCoroutine wraps this for launch and passes its token argument in the email
 * position.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.drabevel.vpn.core.Api

suspend fun redeemCodeTask(viewModel: VpnViewModel, code: String, email: String) {
    try {
        Api.redeemCode(code, email)
        viewModel.showError("Код принят! Безлимит включён.")
        // Access is reloaded only after the redemption call returns without throwing.
        viewModel.loadAccess()
    } catch (e: Exception) {
        viewModel.showError(e.message ?: "Код не подошёл")
    }
}

/** [redeemCodeTask] for the account token as a coroutine block for `launch`. */
class SubmitCodeCoroutine(
    private val token: String,
    private val code: String,
    private val viewModel: VpnViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = redeemCodeTask(viewModel, code, token)
}
