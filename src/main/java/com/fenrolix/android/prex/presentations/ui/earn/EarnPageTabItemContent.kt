/*
 * Draws the label of one Earn tab. It shows the tab type's title, coloured by the row style
 * according to the current selection. A small icon is added when the page state flags that type.
 * Selection arrives as a State, so the colour follows changes to the shared tab index.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.earn.EarnTabType
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexTabRowStyle
import com.fenrolix.core.component.PrexText

@Stable
internal class EarnPageTabItemContent(
  private val type: EarnTabType,
  private val style: PrexTabRowStyle,
  private val earnPageRO: EarnPageRO,
  private val selected: State<Boolean>,
) {
  @Composable
  internal fun Content() {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // tabTextColor gets the current boolean, so a selected tab and an unselected tab differ only
      // in text colour.
      PrexText(
        text = type.title(),
        color = style.tabTextColor(selected.value),
        textAlign = TextAlign.Center,
        style = style.textStyle
      )
      // Red dot marker for tabs flagged in the page state
      if (earnPageRO.earnTabRedDotStatus[type] == true) {
        // Both the 2dp gap and the icon appear only when the map holds true for this type; a
        // missing key gives null and hides them, as false does.
        Spacer(modifier = Modifier.width(2.dp))
        // Aligned to the top of the row rather than centred like the title, so the icon sits
        // raised at the title's upper right.
        PrexIcon(
          resId = R.drawable.icon_tip_beta,
          modifier = Modifier.align(Alignment.Top)
        )
      }
    }
  }
}
