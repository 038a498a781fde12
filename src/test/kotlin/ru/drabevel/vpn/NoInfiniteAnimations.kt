/*
 * Installs a window recomposer factory before each Robolectric test's application state is set up.
 * The factory first repairs Compose's shared main dispatcher for the new test. It then builds a
 * lifecycle-aware recomposer that uses this object as its infinite-animation policy. That policy
 * cancels every infinite operation, so per-frame loops end instead of keeping the looper busy.
 */
package ru.drabevel.vpn

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlin.coroutines.ContinuationInterceptor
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
        // The dispatcher is reset inside the factory, just before the recomposer that will use it
        // is created.
        WindowRecomposerPolicy.setFactory {
            newTestUiDispatch()
            it.createLifecycleAwareWindowRecomposer(this)
        }
    }

    /**
     * Compose's main-thread dispatcher outlives a test, but Robolectric drops the main looper's messages and
     * gives each test a new Choreographer: a dispatch or frame scheduled at a test's end stays marked as
     * scheduled and never comes, so nothing recomposes in the next test. Hand it this test's Choreographer and
     * clear the marks.
     */
    private fun newTestUiDispatch() {
        // Takes the shared main dispatcher from Main's context by its interceptor key; the cast
        // relies on it being an AndroidUiDispatcher.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val now = Choreographer.getInstance()
        // The dispatcher and its frame clock each hold a private choreographer field, and both are
        // pointed at this test's instance.
        for (o in listOf(main, main.frameClock)) {
            o.javaClass.getDeclaredField("choreographer").apply { isAccessible = true }.set(o, now)
        }
        // Clearing these flags lets the next dispatch or frame request schedule itself again.
        for (mark in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(mark).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    /**
     * Throwing CancellationException instead of running block ends the infinite animation as a
     * cancellation rather than a failure.
     */
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
        throw CancellationException("infinite animations are off under Robolectric")
}
