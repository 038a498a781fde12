/*
 * Checks that Prefs, backed by the application Context under Robolectric, stores an Api.Access so
 * that a fresh Prefs on the same context reads back an equal value, including when its optional
 * fields are null. It then checks that clearAccount removes only the token and access, while
 * routing and the app set survive.
 */
package ru.drabevel.vpn.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun accessSurvivesANewInstanceAndLogoutKeepsSettings() {
        val prefs = Prefs(context)
        assertNull(prefs.access)
        // Every Access field is set, including the two byte counts, 5 and 10 GiB written as shifts
        // by 30.
        val access = Api.Access(
            "vless",
            listOf(Api.Server("de1", "Германия", "🇩🇪", TestLinks.REALITY), Api.Server("nl1", "Нидерланды", "🇳🇱", TestLinks.HY2)),
            "2026-12-31T00:00:00", true, "Трафик закончился", "traffic_exceeded", 5L shl 30, 10L shl 30,
        )
        prefs.token = "jwt"
        prefs.routing = Prefs.ROUTE_BLOCKED_ONLY
        prefs.apps = setOf("org.example.a", "org.example.b")
        prefs.access = access
        // Reading through a new Prefs instance compares the stored value rather than the object
        // held by prefs.
        assertEquals(access, Prefs(context).access)

        // optional fields left empty come back empty
        val paid = access.copy(expiresAt = null, free = false, freeReason = null, freeCode = null)
        prefs.access = paid
        assertEquals(paid, Prefs(context).access)

        prefs.clearAccount()
        val after = Prefs(context)
        assertNull(after.token)
        assertNull(after.access)
        assertEquals(Prefs.ROUTE_BLOCKED_ONLY, after.routing)
        assertEquals(setOf("org.example.a", "org.example.b"), after.apps)
    }
}
