/*
 * Re-pings the given servers while busyState is raised and merges the results into a copy of
 * pingsState. The finally block clears busyState even if pinging throws.
 */
package app.ui

import ru.drabevel.vpn.core.Pinger

/** Перепроверка всех пингов — показываем общий индикатор загрузки. */
suspend fun refreshPingsTask(viewModel: VpnViewModel, all: ArrayList<String>) {
    viewModel.busyState.value = true
    try {
        viewModel.pingsState.value = LinkedHashMap(viewModel.pingsState.value).apply {
            putAll(Pinger.pingAll(all))
        }
    } finally {
        viewModel.busyState.value = false
    }
}
