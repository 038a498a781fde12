/*
 * Polls VpnState every 100 ms for up to 50 tries, about 5 seconds, and calls connect once the
 * status is Stopped. Otherwise it stops without connecting.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.delay
import ru.drabevel.vpn.core.VpnState

suspend fun statusPollTask(viewModel: VpnViewModel, context: Context) {
    var i = 0
    var proceed = true
    while (proceed && i < 50) {
        if (VpnState.status.value == VpnState.Status.Stopped) {
            viewModel.connect(context)
            proceed = false
        } else {
            delay(100)
            proceed = true
            i++
        }
    }
}
