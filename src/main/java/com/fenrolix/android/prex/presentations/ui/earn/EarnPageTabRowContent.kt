/*
 * Builds one Tab per entry of EarnTabType.validEntries, in list order, so a tab's position in that
 * list is the index stored in the shared selectedTabIndex. Each tab derives its own selected flag
 * from that shared index. A click writes the index and reports it to earnUserAction.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

import com.fenrolix.android.entities.earn.EarnTabType
import com.fenrolix.core.component.PrexTabRowStyle
import com.fenrolix.library.fds.foundation.click.singleClickable

@Stable
internal class EarnPageTabRowContent(
  private val selectedTabIndex: MutableIntState,
  private val earnUserAction: EarnUserAction,
  private val earnPageRO: EarnPageRO,
) {

  @Composable
  internal fun Content(style: PrexTabRowStyle) {
    EarnTabType.validEntries.forEachIndexed { index, type ->
      val selected = remember { derivedStateOf { selectedTabIndex.intValue == index } }
      // Keyed on the shared state, the index and the action handler, so the same lambda object is
      // kept across recompositions until one of them changes.
      val onClick = remember(selectedTabIndex, index, earnUserAction) {
        {
          // The local selection changes first, then earnUserAction gets the same index; tapping
          // the second tab writes 1 and reports 1.
          selectedTabIndex.intValue = index
          earnUserAction.onEarnChallengesTabClick(index)
        }
      }
      Tab(
        selected = selected.value,
        onClick = singleClickable(onClick),
        text = {
          EarnPageTabItemContent(
            type = type,
            style = style,
            selected = selected,
            earnPageRO = earnPageRO,
          ).Content()
        }
      )
    }
  }
}
