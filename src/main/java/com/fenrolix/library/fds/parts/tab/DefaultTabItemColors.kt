/*
 * Default TabItemColors that reads every colour from FdsThemeImpl. The title colour is chosen from
 * the selection flag and the TabItemState. The indicator and divider always return fixed border
 * levels, whatever the tab's state.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

internal data object DefaultTabItemColors: TabItemColors {

    @Composable
    override fun titleColor(selected: Boolean, tabItemState: TabItemState): Color {
        // A selected title is contentDefaultLevel4 in every state; an unselected one is level 1
        // when Enabled or Focused and the hover colour when Hovered.
        return when(tabItemState) {
            TabItemState.Enabled,
            TabItemState.Focused
            -> if (selected) FdsThemeImpl.fdsColor.contentDefaultLevel4 else FdsThemeImpl.fdsColor.contentDefaultLevel1
            TabItemState.Hovered -> if (selected) FdsThemeImpl.fdsColor.contentDefaultLevel4 else FdsThemeImpl.fdsColor.contentInteractionHover
        }

    }

    @Composable
    override fun indicatorColor(): Color {
        return FdsThemeImpl.fdsColor.borderDefaultLevel4
    }

    @Composable
    override fun dividerColor(): Color {
        return FdsThemeImpl.fdsColor.borderDefaultLevel1
    }
}
