/*
 * Handles user events from the add-position preview sheet by reading the current controller
 * snapshot from dataProvider.voFlow and acting on it. Showing the sheet only writes a log line.
 * Dismissing it logs and emits a change that turns the preview flag off. Confirming sends an
 * analytics event whose amounts depend on the order type. It then builds a request with a fresh
 * random id and a nanosecond timestamp and, if a request results, dispatches a place-order action
 * to the add-position store with user and account ids from the app store.
 */
package com.fenrolix.order.presentation.addPosition.preview

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.order.domain.addposition.AddPositionAction
import com.fenrolix.order.domain.addposition.AddPositionClickPlaceOrderAction
import com.fenrolix.order.domain.addposition.AddPositionState
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.addposition.toRequestVO
import com.fenrolix.order.entities.open.perp.base.analyticsType
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.presentation.addPosition.AddPositionChange
import com.fenrolix.util.PrexLog
import java.util.UUID

/**
 * appStore is only read, for user and account ids, and store is only used to dispatch the
 * place-order action.
 */
internal class AddPositionPreviewSheetUserActionImpl(
    private val appStore: Store<out AppState>,
    private val store: Store2<AddPositionState, AddPositionAction>,
    private val dataProvider: ViewModelDataProvider<AddPositionControllerVO, *>,
    private val analyticsHelper: AnalyticsHelper,
    private val timeHelper: TimeHelper,
) : AddPositionPreviewSheetUserAction {
    /**
     * Only logs the current preview flag and changes no state.
     */
    override fun onSheetVisible() {
        PrexLog.d(
            tag = "AddPosition",
            message = "Sheet visible ${dataProvider.voFlow.value.showPreview}",
            logId = "AddPositionPreviewSheetUserAction.onSheetVisible",
        )
    }

    override fun onSheetDismissed() {
        PrexLog.d(
            tag = "AddPosition",
            message = "Sheet dismissed: ${dataProvider.voFlow.value.showPreview}",
            logId = "AddPositionPreviewSheetUserAction.onSheetDismissed",
        )
        // Reports the dismissal to the data provider as ChangePreview(false); outside
        // onConfirmClick this is the only state change the class makes.
        dataProvider.emitChange(AddPositionChange.ChangePreview(false))
    }

    override fun onConfirmClick() {
        // Reads one snapshot, so the analytics event and the request are built from the same
        // values even if the flow emits in between.
        val addPositionControllerVO = dataProvider.voFlow.value
        // instrumentVO is read before the type check, so both analytics branches report the same
        // symbol.
        val instrumentVO = addPositionControllerVO.orderControllerVO.value.instrumentVO
        // Picks the unit for the amount parameters: margin and quote-quantity orders report
        // position sizes in quote currency, and base-quantity orders report them in base currency.
        // All other parameters are the same in both branches. For example, a base-quantity order
        // sends totalPositionSizeInBaseCurrency as EstimatedPositionAmount and
        // existingPositionSizeInBaseCurrency as ExistingPositionAmount.
        when (addPositionControllerVO.orderControllerVO.value) {
            is MarginOrderVO, is QtyInQuoteCurrencyOrderVO -> analyticsHelper.sendEvent(
                AnalyticsEvent.AddPositionConfirmClick,
                mapOf(
                    AnalyticsEventParam.Symbol to instrumentVO.symbol,
                    AnalyticsEventParam.Side to addPositionControllerVO.currentPosition.side().orderSide().analytics(),
                    AnalyticsEventParam.Leverage to addPositionControllerVO.currentPosition.initLeverage,
                    AnalyticsEventParam.OrderByToken to addPositionControllerVO.orderModeVO.analyticsType(),
                    AnalyticsEventParam.EstimatedPositionAmount to addPositionControllerVO.sizeConfigVO.totalPositionSizeInQuoteCurrency,
                    AnalyticsEventParam.ExistingPositionAmount to addPositionControllerVO.sizeConfigVO.existingPositionSizeInQuoteCurrency,
                    AnalyticsEventParam.EstimatedLiquidationPrice to addPositionControllerVO.priceConfigVO.estLiqPrice,
                    AnalyticsEventParam.ExistingLiquidationPrice to addPositionControllerVO.priceConfigVO.existingLiqPrice,
                    AnalyticsEventParam.EstimatedEntryPrice to addPositionControllerVO.priceConfigVO.estEntryPrice,
                    AnalyticsEventParam.ExistingEntryPrice to addPositionControllerVO.priceConfigVO.existingEntryPrice,
                ),
            )

            is QtyInBaseCurrencyOrderVO -> analyticsHelper.sendEvent(
                AnalyticsEvent.AddPositionConfirmClick,
                mapOf(
                    AnalyticsEventParam.Symbol to instrumentVO.symbol,
                    AnalyticsEventParam.Side to addPositionControllerVO.currentPosition.side().orderSide().analytics(),
                    AnalyticsEventParam.Leverage to addPositionControllerVO.currentPosition.initLeverage,
                    AnalyticsEventParam.OrderByToken to addPositionControllerVO.orderModeVO.analyticsType(),
                    AnalyticsEventParam.EstimatedPositionAmount to addPositionControllerVO.sizeConfigVO.totalPositionSizeInBaseCurrency,
                    AnalyticsEventParam.ExistingPositionAmount to addPositionControllerVO.sizeConfigVO.existingPositionSizeInBaseCurrency,
                    AnalyticsEventParam.EstimatedLiquidationPrice to addPositionControllerVO.priceConfigVO.estLiqPrice,
                    AnalyticsEventParam.ExistingLiquidationPrice to addPositionControllerVO.priceConfigVO.existingLiqPrice,
                    AnalyticsEventParam.EstimatedEntryPrice to addPositionControllerVO.priceConfigVO.estEntryPrice,
                    AnalyticsEventParam.ExistingEntryPrice to addPositionControllerVO.priceConfigVO.existingEntryPrice,
                ),
            )
            // With no order controller value no event is sent, but the request below is still
            // built and may still be dispatched.
            null -> {}
        }

        // Each confirm gets a new random UUID string as its id, so repeated confirms produce
        // requests with different ids, each stamped with timeHelper's trusted time in nanoseconds.
        val addPositionRequestVO = addPositionControllerVO.toRequestVO(
            UUID.randomUUID().toString(),
            timeHelper.trustedTimeStampInNano,
            addPositionControllerVO.orderControllerVO.orderAttributionType,
        )
        // Logs the whole request, which may be null at this point.
        PrexLog.d(tag = "AddPosition", message = "Submit add position order: $addPositionRequestVO", logId = "AddPositionPreviewSheetUserAction.onConfirmClick")
        // toRequestVO can return null, and then nothing is dispatched and the confirm has only
        // sent analytics. Symbol and slot come from the current position, not from the instrument
        // used for the analytics symbol.
        addPositionRequestVO?.let { requestVO ->
            store.dispatch(
                AddPositionClickPlaceOrderAction(
                    userId = appStore.state.user.userId,
                    accountId = appStore.state.user.accountId,
                    symbol = addPositionControllerVO.currentPosition.symbolName,
                    slot = addPositionControllerVO.currentPosition.slot,
                    orderModeVO = addPositionControllerVO.orderModeVO,reqVO = requestVO
                )
            )
        }
    }
}
