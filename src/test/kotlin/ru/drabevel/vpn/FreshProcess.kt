package ru.drabevel.vpn

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.ViewModelProvider
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each Robolectric test is a new app process. Two statics outlive a test inside one sandbox: AndroidX's
 * view-model factory keeps the first Application (and so its saved settings), and Compose's main dispatcher
 * keeps waiting for a dispatch it had posted to the main looper, whose messages Robolectric drops between
 * tests, so it would never recompose again.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val factory = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        factory.isAccessible = true
        factory.set(null, null)
        val lazyMain = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate")
        lazyMain.isAccessible = true
        val main = lazyMain.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            val f = AndroidUiDispatcher::class.java.getDeclaredField(flag)
            f.isAccessible = true
            f.setBoolean(dispatcher, false)
        }
    }
}
