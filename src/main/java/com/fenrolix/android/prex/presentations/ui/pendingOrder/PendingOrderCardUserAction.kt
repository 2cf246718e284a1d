/*
 * Gives any implementer that also exposes the app store a default reaction to tapping cancel on a
 * pending-order card. It first logs an analytics event and then dispatches a navigation action to
 * the order cancel preview page. Implementers supply the analytics helper and the attribution type
 * that is forwarded to that page.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrder

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsLocation
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderCollectionLocation
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.entities.tradeMode.analyticsTitle
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page

interface PendingOrderCardUserAction: StoreProvider<AppState> {

    val analyticsHelper: AnalyticsHelper
    val orderAttributionType: OrderAttributionType

    val isFromOrder: Boolean

    fun onClickCancelPendingOrderButton(
        symbolName: String,
        orderId: String,
        side: OrderSide,
        tradeType: String
    ) {
        // The event location and position mode are fixed to the order form and multiple positions
        // whatever the caller passes; only symbol, trade type and side come from the arguments.
        analyticsHelper.sendEvent(
            AnalyticsEvent.PendingCancelClick,
            mapOf(
                AnalyticsEventParam.Symbol to symbolName,
                AnalyticsEventParam.TradeType to tradeType,
                AnalyticsEventParam.Side to side.analytics(),
                AnalyticsEventParam.EventLocation to PendingOrderCollectionLocation.OrderForm.analyticsLocation(),
                AnalyticsEventParam.PositionMode to PositionModeVO.MultiplePositions.analyticsTitle(),
            )
        )
        // The preview page gets the order through this map of string keys, so renaming a key
        // changes what is passed to it.
        store.dispatch(
            PageNavigateAction(
                Page.OrderCancelPreviewPage, mapOf(
                    "symbol" to symbolName,
                    "order_id" to orderId,
                    "order_attribution_type" to orderAttributionType
                )
            )
        )
    }
}
