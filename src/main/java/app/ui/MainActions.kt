/*
 * Builds zero-argument click handlers for MainActivity. Each factory captures the activity and one
 * Compose MutableState. The returned lambda changes that state, calls MainActivity or its
 * VpnViewModel, or does both. The three "openHome" handlers first set the tab to "home".
 */
package app.ui

import android.content.ClipboardManager
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.drabevel.vpn.MainActivity

private const val DEFAULT_TAB = "home"

/** Per-action lambdas used by MainActivity. */

/** Подставляет текст из буфера обмена (или пустую строку). */
fun pasteFromClipboard(activity: MainActivity, input: MutableState<String>): () -> Unit = {
    val clipboard = activity.getSystemService("clipboard") as ClipboardManager
    input.value = clipboard.primaryClip
        ?.takeIf { it.itemCount > 0 }
        ?.getItemAt(0)
        ?.coerceToText(activity)
        ?.toString() ?: ""
}

fun openHomeAndStart(activity: MainActivity, tab: MutableState<String>): () -> Unit = {
    tab.value = DEFAULT_TAB
    activity.startVpn()
}

/**
 * The guest check runs in a viewModelScope coroutine. When guest access has lapsed, only the tab
 * changes and nothing starts.
 */
fun openHomeAsGuest(activity: MainActivity, tab: MutableState<String>): () -> Unit = {
    tab.value = DEFAULT_TAB
    val viewModel = activity.viewModel
    val onReady: () -> Unit = { activity.startVpn() }
    viewModel.viewModelScope.launch {
        if (viewModel.isGuestAvailable) {
            viewModel.selectServer("guest")
            onReady()
        }
    }
}

fun addServerFromInput(activity: MainActivity, input: MutableState<String>): () -> Unit = {
    activity.addServer(input.value)
}

/**
 * stopIfStarted acts only on a Started tunnel, so when the VPN is off this handler just switches
 * the tab.
 */
fun openHomeAndRestart(activity: MainActivity, tab: MutableState<String>): () -> Unit = {
    tab.value = DEFAULT_TAB
    activity.viewModel.stopIfStarted(activity)
}
