/*
 * Places the Earn tab row as a full-width lazy-list item and shows a placeholder over it while
 * earnPageRO.showPlaceHolder is true. The shared selectedTabIndex is passed down, so the row and
 * every tab read the same selection.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.PrexTabRow
import com.fenrolix.core.component.prexTabRowStyle

@Stable
internal class EarnPageTabRowSection(
  private val earnPageRO: EarnPageRO,
  private val selectedTabIndex: MutableIntState,
  private val earnUserAction: EarnUserAction,
) {

  @Composable
  internal fun LazyItemScope.Content() {
    // The row gets only the current int, but the MutableIntState itself goes to
    // EarnPageTabRowContent, so tabs can write a new index; the style the row supplies is passed
    // on to the tabs.
    PrexTabRow(
      modifier = Modifier
        .fillMaxWidth()
        .prexPlaceholder(earnPageRO.showPlaceHolder),
      selectedTabIndex = selectedTabIndex.intValue,
      style = prexTabRowStyle(),
    ) { style ->
      EarnPageTabRowContent(
        selectedTabIndex = selectedTabIndex,
        earnUserAction = earnUserAction,
        earnPageRO = earnPageRO
      ).Content(style)
    }
  }
}
