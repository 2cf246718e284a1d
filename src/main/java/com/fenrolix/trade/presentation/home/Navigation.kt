/*
 * Turns a loaded TradeHomePageVO into render objects for the app-bar menu and bell, then draws
 * them in Compose. The mapper functions derive the flags, while the composables only hand them to
 * UserStatusWidget and PrexIconBoxWithDot and wire the callbacks as click handlers.
 */
package com.fenrolix.trade.presentation.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.R
import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.core.component.PrexIconBoxWithDot
import com.fenrolix.core.ext.taid
import com.fenrolix.core.widget.UserStatusWidget
import com.fenrolix.trade.entities.TradeHomePageVO

/**
 * Every VIP state, including grace and trial, shares the VIP icon. The when has no else, so a new
 * enum value must be mapped before this compiles.
 */
fun UserTierStatus.iconRes(): Int =
    when (this) {
        UserTierStatus.TIER_STATUS_VIP -> R.drawable.ic_profile_vip
        UserTierStatus.TIER_STATUS_VIP_GRACE -> R.drawable.ic_profile_vip
        UserTierStatus.TIER_STATUS_VIP_TRIAL -> R.drawable.ic_profile_vip
        UserTierStatus.TIER_STATUS_BASIC -> R.drawable.ic_profile_basic
    }

internal fun TradeHomePageVO.menuNavigationRO(): MenuNavigationRO {
    // Any one of the three lights the badge; for example, a KYC grace period alone is enough.
    val showDot = hasNewAppVersion || hasNewFeature || userKycStatusVO.isGracePeriod
    val isLogin = isLogin
    val tier = userTierVO.status
    return MenuNavigationRO(
        showDot = showDot,
        isLogin = isLogin,
        tier = tier,
        showPlaceholder = false
    )
}

@Composable
internal fun MenuNavigation(
    ro: MenuNavigationRO,
    openMenu: () -> Unit,
) {
    UserStatusWidget(
        isLoggedIn = ro.isLogin,
        status = ro.tier,
        showBadge = ro.showDot,
        isLoading = ro.showPlaceholder,
        onClick = openMenu
    )
}

internal fun TradeHomePageVO.notificationRO(): NotificationRO {
    // The bell stays hidden for logged-out users even when the center is enabled.
    val showNotificationCenter = showNotificationCenter && isLogin
    val showDot = hasNewNotification
    return NotificationRO(
        showNotificationCenter = showNotificationCenter,
        showDot = showDot
    )
}

@Composable
internal fun Notification(
    modifier: Modifier = Modifier,
    ro: NotificationRO,
    openNotification: () -> Unit,
) {
    // When hidden, nothing is emitted and the modifier goes unused.
    if (ro.showNotificationCenter) {
        PrexIconBoxWithDot(
            modifier = modifier.taid("notification_icon"),
            iconRes = R.drawable.ic_appbar_bell,
            showRedDot = ro.showDot,
            onClick = openNotification
        )
    }
}
