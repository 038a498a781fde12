/*
 * Draws one selectable app row. The caller owns the selection: it passes selected in and changes
 * it from onClick, so the row only shows what it is given.
 */
package app.vpn.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One app of the apps screen: a check box and the app's name; the whole row toggles it. */
@Composable
fun selectableRow(item: LabeledItem, selected: Boolean, onClick: () -> Any?) {
    // clickable comes before padding, so the 6 dp above and below the content also react to taps.
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onCheckedChange null the box does not handle taps itself, so a tap on it reaches
        // the row's clickable and toggles once.
        Checkbox(checked = selected, onCheckedChange = null)
        Spacer(Modifier.width(10.dp))
        // Long names stay on one line and end in an ellipsis instead of making the row taller.
        Text(
            item.label,
            color = Color(Palette.textPrimary.toULong()),
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
