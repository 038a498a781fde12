/*
 * Imports custom servers from a URL and reports how many were added and which were skipped. It may
 * then auto-select the newest custom server, and onDone runs only when the import succeeds.
 * ImportServersTask adapts this for launch; its secondary constructor accepts a trailing
 * Continuation and ignores it.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun importServersTask(viewModel: VpnViewModel, url: String, onDone: () -> Unit) {
        try {
            val result = viewModel.customServers.import(url)
            // For example, two skipped entries produce a hint with the count 2 followed by both
            // entries joined by commas. When nothing is skipped, no hint is appended.
            val skippedHint = if (result.skipped.isNotEmpty())
                " Пропущено: ${result.skipped.size} (${result.skipped.joinToString()})"
            else ""
            viewModel.showError(
                if (result.added == 0) "Эти серверы уже добавлены.$skippedHint"
                else "Добавлено серверов: ${result.added}.$skippedHint"
            )
            // Если привязанной услуги нет и кастомного сервера ещё не
            // выбрали — выбираем последний сервер из списка автоматически.
            val currentId = viewModel.serverIdState.value
            // The server is auto-selected only when the current id lacks the custom prefix "c:"
            // and no access is loaded. lastOrNull leaves the selection unchanged when the list is
            // empty.
            if (!currentId.startsWith("c:") && viewModel.accessState.value == null) {
                viewModel.customServers.servers.value.lastOrNull()?.let {
                    viewModel.selectServer("c:${it.id}")
                }
            }
            onDone()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            viewModel.showError(e.message ?: "Не удалось добавить")
        }
    }

/** The import as a coroutine block for `launch`; Java passes a null Continuation last. */
class ImportServersTask(
    private val viewModel: VpnViewModel,
    private val url: String,
    private val onDone: () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: VpnViewModel, url: String, onDone: () -> Any?, completion: Continuation<*>?) :
        this(viewModel, url, onDone)

    override suspend fun invoke(scope: CoroutineScope) = importServersTask(viewModel, url) { onDone() }
}
