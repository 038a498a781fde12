/*
 * Builds the screen that decides which apps use the VPN, plus a back-press wrapper. appsScreen
 * lists the three modes and passes a tapped key to setAppMode. Below them, unless every app is
 * routed, it shows a lazy list of installed apps whose rows work through toggleApp. onBack serves
 * both the top arrow and, through backHandler, the system back.
 */
package app.vpn.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drabevel.vpn.core.Prefs

/** Screens and helpers shared by MainActivity. */
object CommonUi {
    /**
     * Each pair maps a Prefs key to its radio label, and the list order is the order on screen.
     */
    private val modes = listOf(
        Prefs.APPS_ALL to "Все приложения через VPN",
        Prefs.APPS_EXCLUDE to "Все, кроме выбранных",
        Prefs.APPS_INCLUDE to "Только выбранные",
    )

    @JvmStatic
    @Composable
    fun backHandler(enabled: Boolean, onBack: () -> Any?) = BackHandler(enabled) { onBack() }

    /**
     * Which apps go through the VPN: the mode, then the installed apps to choose from. Back (the
     * button or the system one) returns home and restarts a running tunnel.
     */
    @JvmStatic
    @Composable
    fun appsScreen(
        mode: String,
        apps: Set<String>,
        setAppMode: (String) -> Any?,
        toggleApp: (String) -> Any?,
        onBack: () -> Any?,
    ) {
        val context = LocalContext.current
        // remember has no keys, so the apps are listed once while appsScreen stays in composition.
        // An app installed meanwhile appears only after the screen leaves and comes back.
        val installed = remember { installedApps(context) }
        val text = Color(Palette.textPrimary.toULong())
        Column(
            Modifier.fillMaxSize().background(Color(Palette.background.toULong()))
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onBack() }) { Text("‹", color = text, fontSize = 22.sp) }
                Text("Приложения", color = text, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            modes.forEach { (key, label) ->
                Row(
                    Modifier.fillMaxWidth().clickable { setAppMode(key) }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null, so only the row's clickable picks the mode. A radio is
                    // selected when mode equals its key.
                    RadioButton(selected = mode == key, onClick = null)
                    Spacer(Modifier.width(10.dp))
                    Text(label, color = text, fontSize = 14.sp)
                }
            }
            Spacer(Modifier.height(8.dp))
            // In APPS_ALL mode no list is built. The exclude and include modes both show the same
            // list, built from installed and apps.
            if (mode != Prefs.APPS_ALL) {
                val keys = IndexedListFunction(0, installed)
                // toggleApp must be an N1.UriOpener, as StringMethodReference is, or this cast
                // fails.
                val rows = ServerRowsLambda(installed, apps, toggleApp as N1.UriOpener)
                LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                    // The key lambda asserts a non-null key, and LazyColumn also requires keys to
                    // be unique across items.
                    items(installed.size, key = { keys.invoke(it)!! }) { index ->
                        rows.b(s.c_2(this), index, G.p_2.of(currentComposer), 0)
                    }
                }
            }
        }
    }

    /** Apps with a launcher entry, except this one, by name. */
    private fun installedApps(context: Context): List<LabeledItem> {
        // Worked filter: an app without a launcher entry is dropped, and so is this app's own
        // package. Labels "Zoom" and "apple" sort as apple, Zoom, because the comparison uses
        // lowercase.
        val pm = context.packageManager
        return pm.getInstalledApplications(0)
            .filter { it.packageName != context.packageName && pm.getLaunchIntentForPackage(it.packageName) != null }
            .map { LabeledItem(it.packageName, pm.getApplicationLabel(it).toString(), null) }
            .sortedBy { it.label.lowercase() }
    }
}
