/*
 * Render state for the menu button, built from TradeHomePageVO in Navigation.kt.
 */
package com.fenrolix.trade.presentation.home

import com.fenrolix.android.entities.auth.UserTierStatus

data class MenuNavigationRO(
    val showDot: Boolean,
    val isLogin: Boolean,
    val tier: UserTierStatus,
    val showPlaceholder: Boolean
) {
    companion object {

        /**
         * Loading state: no badge, logged out, placeholder shown, and only the tier supplied.
         */
        fun empty(tier: UserTierStatus) = MenuNavigationRO(
            showDot = false,
            isLogin = false,
            tier = tier,
            showPlaceholder = true
        )
    }
}
