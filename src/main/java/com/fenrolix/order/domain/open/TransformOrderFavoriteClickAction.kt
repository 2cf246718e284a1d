/*
 * Handles a favorite click on the order form. It reports an analytics event straight away, then
 * builds a cold flow whose body runs orderFavoriteClick only when the flow is collected, and HTTP
 * errors are sent to orderFavoriteClickError.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsIsOnOff
import com.fenrolix.analytics.analyticsType
import com.fenrolix.core.repository.FavoriteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun transformOrderFavoriteClickAction(
    orderActionProcessor: OrderActionProcessor,
    favoriteRepository: FavoriteRepository,
    action: OrderFavoriteClickAction,
): Flow<Action> {
    // The event is sent when this function is called, not when the flow is collected, so it fires
    // even if the flow is never collected or later fails.
    orderActionProcessor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.OrderFormPageFavoriteClick,
        params = buildMap {
            put(AnalyticsEventParam.IsOnOff, analyticsIsOnOff(!action.isAddFavorite))
            put(AnalyticsEventParam.Symbol, action.symbol)
            put(AnalyticsEventParam.TradeType, analyticsType(action.productType))
        },
    )
    return with(orderActionProcessor) {
        flow<Action> {
            orderFavoriteClick(
                favoriteRepository = favoriteRepository,
                action = action,
                processor = orderActionProcessor,
            )
        }.catchHttpError { e ->
            orderFavoriteClickError(
                processor = orderActionProcessor,
                e = e,
            )
        }
    }
}
