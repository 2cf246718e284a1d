/*
 * Shows the order result screen and reports two events from it. It calls the page-opened handler
 * each time the user action counter's count changes. It notifies the TTI helper once the submit
 * status becomes Executed or Failed. It then picks a result layout from the order type: market
 * orders get the market page, both stop-market variants get the conditional page, and any other
 * type gets only the full-screen backdrop.
 */
package com.fenrolix.android.prex.presentations.ui.order.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.order.OrderResultVO
import com.fenrolix.core.component.LocalUserActionCounter
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalAppStartTTIHelper

@Composable
fun OrderResultPage(ro: OrderResultRO, action: OrderResultBaseUserAction) {
    val userActionCounter = LocalUserActionCounter.current
    val appStartTTIHelper = LocalAppStartTTIHelper.current
    // The effect is keyed on the count, so it runs on first composition and again after each count
    // change, not on every recomposition.
    LaunchedEffect(userActionCounter.count) {
        action.onOrderResultPageOpened(ro.isSpot)
    }
    // Only the terminal statuses Executed and Failed count here; any other status does nothing
    // until submitStatus changes again.
    LaunchedEffect(ro.submitStatus) {
        if (ro.submitStatus == OrderResultVO.SubmitStatus.Executed || ro.submitStatus == OrderResultVO.SubmitStatus.Failed) {
            appStartTTIHelper.onOrderResultShow()
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .singleClickable {
                // no-op click handler
            }
            .background(PrexTheme.color.neutral6),
        contentAlignment= Alignment.TopStart
    ) {
        when(ro.orderType) {
            OrderTypeDto.ORDER_TYPE_MARKET -> {
                MarketOrderResultPage(ro, action)
            }
            // Both stop-market variants share one conditional layout, so a change there affects
            // both.
            OrderTypeDto.ORDER_TYPE_STOP_MARKET,
            OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> {
                ConditionalOrderResultPage(ro, action)
            }
            else -> {
                // not support
            }
        }

    }
}
