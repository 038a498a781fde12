package ru.drabevel.vpn

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.CancellationException
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host's frame policy for every Robolectric run: Robolectric runs each requested vsync at once, so a
 * per-frame loop (an open Popup's position poll, an infinite transition) never lets the main looper idle.
 * As Compose's own test host does, the window recomposer cancels infinite animations.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class NoInfiniteAnimations : TestEnvironmentLifecyclePlugin, InfiniteAnimationPolicy {
    override fun onSetupApplicationState() {
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(this) }
    }

    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
        throw CancellationException("infinite animations are off under Robolectric")
}
