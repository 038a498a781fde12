package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.drabevel.vpn.core.Api
import ru.drabevel.vpn.core.Pinger

/** Если API недоступен — пинг серверов (из доступа и кастомных);
 *  refreshingState = true, если серверов нет или ни один не ответил. */
suspend fun pingServersTask(viewModel: VpnViewModel) {
    // A reachable API needs no fallback, so the flag is cleared without pinging.
    if (Api.reachable()) {
        viewModel.refreshingState.value = false
        return
    }
    val available = viewModel.accessState.value?.servers ?: emptyList()
    val urls = available.map { it.url } +
        viewModel.customServers.servers.value.map { it.url }
    if (urls.isEmpty()) {
        // Серверов нет вовсе — пинговать нечего.
        viewModel.refreshingState.value = true
        return
    }
    // Caps pinging at 10 URLs; access servers come first, so custom ones past the tenth are
    // dropped.
    val list = if (urls.size > 10) urls.take(10) else urls.toList()
    val results = Pinger.pingAll(list)
    // True only when every result is null.
    viewModel.refreshingState.value = !results.values.any { it != null }
}

/** [pingServersTask] as a coroutine block for `launch`. */
class PingServersTask(private val viewModel: VpnViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pingServersTask(viewModel)
}
