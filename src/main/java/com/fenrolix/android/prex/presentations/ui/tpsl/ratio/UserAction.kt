/*
 * Turns user input on the pending-order TP/SL ratio screen into store actions, view changes and
 * analytics events. Confirm and remove handlers first send an analytics event built from the
 * current view object, then dispatch the matching update or remove action. Chart, percentage and
 * text-input handlers send ViewChange payloads through dataProvider for the view model to apply.
 * The tpSlRatioUserAction factory supplies the store from its receiver and passes in the data
 * provider and analytics helper.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.entities.order.hasQty
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.entities.tpsl.ratio.TpSlRatioVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.order.domain.tpsl.ratio.RemovePendingOrderTpSlRatioAction
import com.fenrolix.order.domain.tpsl.ratio.TpSlRatioChartPriceTypeChangeAction
import com.fenrolix.order.domain.tpsl.ratio.UpdatePendingOrderTpSlRatioAction

interface UserAction: StoreProvider<AppState>, VOProvider<TpSlRatioVO> {
    val analyticsHelper: AnalyticsHelper

    fun onConfirmUpdate() {
        val orderVO = vo.pendingOrderVO
        // Only the take-profit and stop-loss categories get a location; any other category logs a
        // null location.
        val location: String? = when(vo.tpSlPageCategory) {
            TpSlPageCategory.TAKE_PROFIT -> "set_tp_price_page"
            TpSlPageCategory.STOP_LOSS -> "set_sl_price_page"
            else -> null
        }
        // Logs the ratio minus one, so 1.05 becomes 0.05; a zero ratio is logged as null and not
        // as -1.
        val triggerPriceRatio: PrexNumber? = vo.triggerPriceRatio().takeIf { it.isNotZero() }?.sub(PrexNumber.ONE)
        val triggerTime: String? = vo.triggerTimestamp
        // Exactly one of quantity and amountUsdt is non-null, depending on whether the order is
        // sized by quantity.
        val quantity: PrexNumber? = if (orderVO.hasQty) orderVO.qty else null
        val amountUsdt: PrexNumber? = if (orderVO.hasQty.not()) orderVO.amount else null
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.PendingTimeTriggerTpSlConfirmClick,
            params = mapOf(
                AnalyticsEventParam.EventLocation to location,
                AnalyticsEventParam.Symbol to vo.symbol,
                AnalyticsEventParam.Side to vo.orderSide.analytics(),
                AnalyticsEventParam.Leverage to vo.initLeverage,
                AnalyticsEventParam.TpSlType to vo.tpSlPageCategory.tpSlTypeLogging,
                AnalyticsEventParam.TriggerTime to triggerTime,
                AnalyticsEventParam.TriggerPriceRatio to triggerPriceRatio,
                AnalyticsEventParam.Quantity to quantity,
                AnalyticsEventParam.AmountUSDT to amountUsdt,
                AnalyticsEventParam.CurrentPrice to vo.midPrice,
                AnalyticsEventParam.EstimatedPnL to vo.pnlPercent,
            )
        )

        // The update is dispatched after the analytics event. It carries the full ratio (1.05, not
        // 0.05), turned into a string with toString(4).
        store.dispatch(
            UpdatePendingOrderTpSlRatioAction(
                symbol = vo.symbol,
                orderId = vo.orderId,
                tpSlPageCategory = vo.tpSlPageCategory,
                triggerPriceRatio = vo.triggerPriceRatio().toString(4),
                conditionalOrderTriggerDirection = vo.conditionalOrderTriggerDirection(),
                orderAttributionType = vo.orderAttributionType,
            )
        )
    }

    fun checkTpSLRemoveCondition(): Boolean {
        return vo.shouldRemoveTpSlCondition()
    }

    fun onConfirmRemove() {
        val orderVO = vo.pendingOrderVO
        val location: String? = when(vo.tpSlPageCategory) {
            TpSlPageCategory.TAKE_PROFIT -> "set_tp_price_page"
            TpSlPageCategory.STOP_LOSS -> "set_sl_price_page"
            else -> null
        }
        // Unlike onConfirmUpdate, this logs the ratio already stored on the pending order, not the
        // edited one. It again subtracts one, and a zero or other-category ratio becomes null.
        val triggerPriceRatio: PrexNumber? = when (vo.tpSlPageCategory) {
            TpSlPageCategory.TAKE_PROFIT -> orderVO.orderTpTriggerPriceRatio.takeIf { it.isNotZero() }
            TpSlPageCategory.STOP_LOSS -> orderVO.orderSlTriggerPriceRatio.takeIf { it.isNotZero() }
            else -> null
        }?.sub(PrexNumber.ONE)
        val triggerTime: String? = vo.triggerTimestamp
        val quantity: PrexNumber? = if (orderVO.hasQty) orderVO.qty else null
        val amountUsdt: PrexNumber? = if (orderVO.hasQty.not()) orderVO.amount else null
        // This event carries no current price or estimated PnL.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.PendingTimeTriggerTpSlDeleteConfirmClick,
            params = mapOf(
                AnalyticsEventParam.EventLocation to location,
                AnalyticsEventParam.Symbol to vo.symbol,
                AnalyticsEventParam.Side to vo.orderSide.analytics(),
                AnalyticsEventParam.Leverage to vo.initLeverage,
                AnalyticsEventParam.TpSlType to vo.tpSlPageCategory.tpSlTypeLogging,
                AnalyticsEventParam.TriggerTime to triggerTime,
                AnalyticsEventParam.TriggerPriceRatio to triggerPriceRatio,
                AnalyticsEventParam.Quantity to quantity,
                AnalyticsEventParam.AmountUSDT to amountUsdt,
            )
        )
        store.dispatch(
            RemovePendingOrderTpSlRatioAction(
                symbol = vo.symbol,
                orderId = vo.orderId,
                tpSlPageCategory = vo.tpSlPageCategory,
                orderAttributionType = vo.orderAttributionType,
            )
        )
    }

    fun onChartDataLoaded() {
    }

    fun onPercentageSelected(percentage: Float) {
        dataProvider.emitChange(ViewChange.SelectPercentage(percentage))
    }

    /**
     * The dialog's only button dispatches BackNavigateAction, which leaves the screen.
     */
    fun onTargetPendingOrderAlreadyExecuted() {
        store.dispatch(
            ShowOneBtnSimpleDialogAction(
                title = "Order completed",
                content = "Trigger order has been executed.",
                okBtnText = "Close",
                onClickOkBtn = { store.dispatch(BackNavigateAction) },
                isAvailableHide = false,
            )
        )
    }

    fun onInputChanged(input: String) {
        dataProvider.emitChange(ViewChange.InputPriceRatio(input))
    }

    fun onChartPriceTypeSelected(priceType: String) {
        store.dispatch(TpSlRatioChartPriceTypeChangeAction(vo.symbol, priceType))
    }

    /**
     * With forceOpen set, the handler only opens the chart and never closes it. Without it, the
     * button toggles: open goes to closed and closed goes to open.
     */
    fun onChartButtonClicked(forceOpen: Boolean) {
        if (vo.isChartOpened && forceOpen) {
            return
        }
        dataProvider.emitChange(ViewChange.ChangeChart(open = vo.isChartOpened.not()))
    }

    fun onChartClickMoreInfoIcon(dialogInfo: String) {
    }
}

/**
 * Builds the UserAction by delegating StoreProvider to the receiver, so store calls reach the
 * caller's store.
 */
fun StoreProvider<AppState>.tpSlRatioUserAction(
    dataProvider: ViewModelDataProvider<TpSlRatioVO, TpSlRatioViewModelFlowHolder>,
    analyticsHelper: AnalyticsHelper,
): UserAction = object : UserAction, StoreProvider<AppState> by this  {
    override val dataProvider: ViewModelDataProvider<TpSlRatioVO, TpSlRatioViewModelFlowHolder> =
        dataProvider
    override val analyticsHelper: AnalyticsHelper = analyticsHelper
}
