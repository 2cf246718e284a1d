/*
 * Builds 24dp top-app-bar content: each factory returns a lambda that draws one TopAppBarIcon only
 * when the bar invokes it.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.unit.topAppBar.basic.TopAppBarIcon

interface TopAppBar24DpContent : TopAppBarContentsType {

    companion object {

        fun Back(modifier: Modifier = Modifier, clickHandler: () -> Unit): TopAppBar24DpContent {
            return TopAppBar24DpContent {
                // The fourth argument is the badge flag (Custom passes badge in this slot), fixed
                // off for Back; the theme colour is read each time the lambda runs.
                TopAppBarIcon(
                    modifier,
                    R.drawable.chevron_left_icon,
                    FdsThemeImpl.fdsColor.contentDefaultLevel2,
                    false,
                    clickHandler
                )
            }
        }

        fun Custom(modifier: Modifier, iconRes: Int, tint: Color = Color.Unspecified, badge: Boolean = false, onClick: () -> Unit): TopAppBar24DpContent {
            return TopAppBar24DpContent {
                TopAppBarIcon(modifier, iconRes, tint, badge, onClick)
            }
        }
    }
}
