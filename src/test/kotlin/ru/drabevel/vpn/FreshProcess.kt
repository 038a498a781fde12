/*
 * Runs as a Robolectric lifecycle plugin and clears a static AndroidX field before each test's
 * application state is set up.
 */
package ru.drabevel.vpn

import androidx.lifecycle.ViewModelProvider
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each Robolectric test is a new app process: AndroidX keeps the first Application in a static view-model
 * factory, which would hand it (and its saved settings) to later tests' view models.
 */
class FreshProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val factory = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        factory.isAccessible = true
        // Both arguments are null because the field is static, so it needs no receiver, and the
        // null value drops the cached factory.
        factory.set(null, null)
    }
}
