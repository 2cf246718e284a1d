/*
 * Handles a confirmed funds adjustment and provides a filter for the actions that trigger it. The
 * extension function first emits back navigation, then sends the PositionAdjustConfirmClick
 * analytics event built from the action's logging VO. It then calls tradeRepository.putMargin and
 * finally emits a success snackbar whose text depends on the funds category.
 * RequestPutAdjustFundsFlow narrows an Action stream down to RequestPutAdjustFundsAction
 * instances.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.entities.asset.AdjustFundsCategory
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.replaceNegativeToHyphen
import com.fenrolix.core.helpers.StringKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal suspend fun AdjustAssetActionProcessor.requestPutAdjustFundsFlow(
    collector: FlowCollector<Action>,
    adjustAction: RequestPutAdjustFundsAction,
) {
    // Back navigation is emitted before the request is made. If putMargin throws, the function
    // exits before the snackbar, so the success message only follows a completed call.
    collector.emit(BackNavigateAction)
    // The event is sent before the request, so it records the confirm click whatever the outcome.
    // The two liquidation prices are converted with the replaceNegativeToHyphen formatter, and the
    // other values are passed as they are.
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.PositionAdjustConfirmClick,
        params = mapOf(
            AnalyticsEventParam.ChartShow to adjustAction.adjustFundsConfirmClickLoggingVO.chartShow,
            AnalyticsEventParam.KeyboardShow to adjustAction.adjustFundsConfirmClickLoggingVO.keyboardShow,
            AnalyticsEventParam.Symbol to adjustAction.adjustFundsConfirmClickLoggingVO.symbol,
            AnalyticsEventParam.Side to adjustAction.adjustFundsConfirmClickLoggingVO.side,
            AnalyticsEventParam.Leverage to adjustAction.adjustFundsConfirmClickLoggingVO.leverage,
            AnalyticsEventParam.FundsInvested to adjustAction.adjustFundsConfirmClickLoggingVO.fundsInvested,
            AnalyticsEventParam.LiquidationPrice to adjustAction.adjustFundsConfirmClickLoggingVO.liquidationPrice.toString(
                formatter = replaceNegativeToHyphen,
            ),
            AnalyticsEventParam.LiquidationPriceAdjusted to adjustAction.adjustFundsConfirmClickLoggingVO.liquidationPriceAdjusted.toString(
                formatter = replaceNegativeToHyphen,
            ),
            AnalyticsEventParam.AdjustType to adjustAction.adjustFundsConfirmClickLoggingVO.adjustType,
            AnalyticsEventParam.PositionAdjusted to adjustAction.adjustFundsConfirmClickLoggingVO.positionAdjusted,
        ),
    )
    // The action's slot is passed as the id argument.
    tradeRepository.putMargin(
        symbol = adjustAction.symbol,
        id = adjustAction.slot,
        request = adjustAction.requestDto,
    )
    // Any category other than ADD_FUNDS, not only an explicit remove, shows the removed message.
    val message = when (adjustAction.adjustFundsCategory) {
        AdjustFundsCategory.ADD_FUNDS -> resourceHelper.getString(StringKey.FundsAddedMsg)
        else -> resourceHelper.getString(StringKey.FundsRemovedMsg)
    }
    collector.emit(
        ShowBasicSnackBarAction(
            message = message,
            localStartIconType = LocalStartIconType.SUCCESS,
        ),
    )
}

/**
 * Filters by type: each collect collects the upstream again, and actions of other types are
 * dropped.
 */
class RequestPutAdjustFundsFlow(
    private val upstream: Flow<Action>
) : Flow<RequestPutAdjustFundsAction> {
    override suspend fun collect(collector: FlowCollector<RequestPutAdjustFundsAction>) {
        upstream.collect { action ->
            if (action is RequestPutAdjustFundsAction) {
                // Matching actions are passed on in upstream order, and upstream waits until the
                // downstream collector has handled each one.
                collector.emit(action)
            }
        }
    }
}
