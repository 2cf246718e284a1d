/*
 * Joins a flash position airdrop event while emitting progress actions. It emits loading, logs the
 * join tap, joins by id, and fetches the event again. It then emits success with that event, shows
 * a success snackbar and can open the event's description page.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.common.utils.currencyToPerpetualSymbol
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.FlashEventRepository
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.requestFlashPositionAirdropEventJoinCollector(
    analyticsHelper: AnalyticsHelper,
    action: TradeHomeRequestFlashPositionAirdropEventJoinAction,
    flashEventRepository: FlashEventRepository,
    messageHandler: MessageHandler,
    tradeRouter: TradeRouter,
) {
    // Emitted before any analytics or repository call, so collectors see loading even if the join
    // later throws.
    emit(TradeHomeFlashPositionAirdropEventJoinLoadingAction)
    analyticsHelper.sendEvent(
        AnalyticsEvent.MarketTabFlashAirdropJoinClick,
        mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
        )
    )

    flashEventRepository.joinFlashAirdropEvent(action.id)
    // The event is fetched again after the join instead of built from the action, and this fetched
    // copy is what the success action carries.
    val flashAirdropEvent = flashEventRepository.getFlashAirdropEvent()
    emit(TradeHomeFlashPositionAirdropEventJoinSuccessAction(flashAirdropEvent))

    messageHandler.showBasicSnackBarAction(
        iconType = LocalStartIconType.SUCCESS,
        message = "You successfully joined the 24 hour Event",
    )

    // The symbol for the page comes from the fetched event's currency, not from action.symbol.
    if (action.showEventDetailPage) {
        val perpetualSymbol = flashAirdropEvent.currency.currencyToPerpetualSymbol()
        tradeRouter.navigateToFlashPositionAirdropDescriptionAfterJoinedPage(perpetualSymbol)
    }
}
