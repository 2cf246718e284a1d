/*
 * Builds 72dp top-app-bar content: BasicAccount and VIPAccount differ only in the icon and fixed
 * label text they pass to AccountButton, while Custom hands the caller's RowScope lambda through
 * unchanged.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.unit.topAppBar.basic.AccountButton

interface TopAppBar72DpContent : TopAppBarContentsType {

    companion object {

        /**
         * showDot defaults to false and is forwarded as-is along with navigate, so the caller
         * decides both the dot and the click action.
         */
        fun BasicAccount(
            modifier: Modifier = Modifier,
            showDot: Boolean = false,
            navigate: () -> Unit
        ): TopAppBar72DpContent {
            return TopAppBar72DpContent {
                AccountButton(
                    modifier,
                    R.drawable.user_vipstatus_basic_account_color_icon,
                    "Basic",
                    showDot,
                    navigate
                )
            }
        }

        fun VIPAccount(
            modifier: Modifier = Modifier,
            showDot: Boolean = false,
            navigate: () -> Unit
        ): TopAppBar72DpContent {
            return TopAppBar72DpContent {
                AccountButton(
                    modifier,
                    R.drawable.user_vipstatus_vip_account_color_icon,
                    "VIP",
                    showDot,
                    navigate
                )
            }
        }

        fun Custom(contents: @Composable (RowScope.() -> Unit)): TopAppBar72DpContent {
            return TopAppBar72DpContent {
                // Calling contents here uses the RowScope receiver of the enclosing lambda, so the
                // caller's items are placed in that row.
                contents()
            }
        }
    }
}
