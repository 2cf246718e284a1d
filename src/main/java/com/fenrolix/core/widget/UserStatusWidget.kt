/*
 * Draws the menu entry point: a user icon with an optional red dot when logged out, or a basic or
 * VIP chip when logged in, all inside one clickable box that shows a placeholder while loading.
 */
package com.fenrolix.core.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.core.component.BasicChipWithProfile
import com.fenrolix.core.component.PrexIconBoxWithDot
import com.fenrolix.core.component.VIPChipWithProfile
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.library.fds.R

@Composable
fun UserStatusWidget(
    isLoggedIn: Boolean,
    status: UserTierStatus,
    showBadge: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // The menu_icon tag, placeholder and click handler sit on the outer Box, so they apply
    // whichever branch renders.
    Box(
        modifier = Modifier
            .taid("menu_icon")
            .prexPlaceholder(isLoading)
            .singleClickable(onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        if (!isLoggedIn) {
            PrexIconBoxWithDot(
                iconRes = R.drawable.user_circle_icon,
                showRedDot = showBadge,
                onClick = onClick,
            )
        } else if (status.isBasic) {
            // Checks run in order, so isBasic wins over isEqualVip; a logged-in status matching
            // neither leaves the box empty but still clickable.
            BasicChipWithProfile(showDot = showBadge)
        } else if (status.isEqualVip) {
            VIPChipWithProfile(showDot = showBadge)
        }
    }
}
