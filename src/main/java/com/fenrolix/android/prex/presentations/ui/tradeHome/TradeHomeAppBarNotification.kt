/*
 * Fills the trade home app bar's notification slot. Invoking it draws Notification with a bare
 * Modifier and the stored notification state, and sends the click to the notification center
 * handler.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.trade.presentation.home.Notification
import com.fenrolix.trade.presentation.home.TradeHomeRO
import com.fenrolix.trade.presentation.home.TradeHomeUserAction

class TradeHomeAppBarNotification(
    private val tradeHomeRO: TradeHomeRO,
    private val userAction: TradeHomeUserAction,
) {
    /**
     * scope and style are ignored, so this slot looks the same under every app bar style.
     */
    @Composable
    operator fun invoke(scope: RowScope, style: PrexAppBarStyle?) =
        Notification(Modifier, tradeHomeRO.notificationRO, { userAction.onClickNotificationCenter() })
}
