/*
 * Turns the setting page's user input into store actions and view changes. Navigation and confirm
 * dispatch to the AppState store. Direction and text input are sent as ViewChange values through
 * dataProvider. Confirming reads the current vo, checks it, logs an analytics event for the alert
 * type, and dispatches a request holding either a simple-price alert or a 24-hour percent alert.
 */
package com.fenrolix.order.presentation.priceAlert.setting

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.order.domain.alert.setting.RequestSettingPriceAlertAction
import com.fenrolix.order.domain.alert.setting.ResponsePriceAlertSettingErrorAction
import com.fenrolix.order.entities.AlertPeriodTypeVO
import com.fenrolix.order.entities.AlertPriceDirectionTypeVO
import com.fenrolix.order.entities.AlertTypeVO
import com.fenrolix.order.entities.PercentIntervalPriceAlertVO
import com.fenrolix.order.entities.PriceAlertSettingPageVO
import com.fenrolix.order.entities.PriceAlertVO
import com.fenrolix.order.entities.SimplePriceAlertVO
import com.fenrolix.order.entities.percentAnalyticsName
import com.fenrolix.order.entities.priceAnalyticsName
import com.fenrolix.order.presentation.priceAlert.AlertDirection
import kotlin.time.Duration.Companion.days

/**
 * Implementers supply store, dataProvider and analyticsHelper, and every method has a default
 * body.
 */
interface UserAction : StoreProvider<AppState>, VOProvider<PriceAlertSettingPageVO> {

    val analyticsHelper: AnalyticsHelper

    /**
     * Goes back to the order page rather than just one step back.
     */
    fun close() { store.dispatch(BackNavigateToAction(Page.OrderPage)) }
    fun navigateUp() { store.dispatch(BackNavigateAction) }

    fun onDirectionSelected(direction: AlertDirection) {
        // Maps the UI direction onto the VO enum, and any direction other than Above or Below
        // becomes Equal.
        val directionTypeVO = when(direction) {
            // first : up, second : down
            AlertDirection.Above -> {
                AlertPriceDirectionTypeVO.Up
            }
            AlertDirection.Below -> {
                AlertPriceDirectionTypeVO.Down
            }

            else -> {
                AlertPriceDirectionTypeVO.Equal
            }
        }
        // This only emits the change and does not modify vo itself.
        dataProvider.emitChange(ViewChange.DirectionChange(directionTypeVO))
    }

    fun onInputChanged(input: String) {
        // The raw text is passed on unparsed, and parsing happens only on confirm.
        dataProvider.emitChange(ViewChange.InputChange(input))
    }

    fun onClickConfirmButton() {
        // A missing price type makes confirm return without doing anything: nothing is dispatched
        // and no event is sent.
        val priceType = vo.priceType ?: return
        val targetPriceValue = vo.input.toPrexNumber()
        // A missing direction also returns silently, but only after the input has been parsed.
        val alertDirectionTypeVO = vo.direction?: return
        // Zero input dispatches an error message instead of a request, and this happens before any
        // analytics, so no add-click event is logged for it.
        if (targetPriceValue.isZero()) {
            store.dispatch(ResponsePriceAlertSettingErrorAction("Enter value greater than 0"))
            return
        }
        val symbolName = vo.instrumentVO.symbol

        // Any other alert type returns before dispatch, so it produces neither an event nor a
        // request.
        val alertVo: PriceAlertVO = when(vo.alertType) {
            AlertTypeVO.SimplePrice -> {
                // The event is sent before the request is dispatched, so it is logged whatever the
                // request's outcome.
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.PriceAlertByPriceAddClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to vo.instrumentVO.symbol,
                        AnalyticsEventParam.AlertWhen to alertDirectionTypeVO.priceAnalyticsName,
                        AnalyticsEventParam.CurrentPrice to vo.pSwapVO.midPrice,
                        AnalyticsEventParam.AlertPrice to targetPriceValue,
                    )
                )
                SimplePriceAlertVO(
                    "",
                    symbolName,
                    priceType,
                    AlertPeriodTypeVO.Once,
                    targetPriceValue,
                    alertDirectionTypeVO
                )
            }
            AlertTypeVO.PercentInterval -> {
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.PriceAlertBy24hAddClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to vo.instrumentVO.symbol,
                        AnalyticsEventParam.AlertWhen to alertDirectionTypeVO.percentAnalyticsName,
                        AnalyticsEventParam.CurrentPrice to vo.pSwapVO.midPrice,
                        AnalyticsEventParam.PriceChangePercentage to targetPriceValue,
                    )
                )

                // Here the target value is a percentage, matching the PriceChangePercentage
                // analytics param, and the interval is 1 day, which is 86,400 seconds.
                PercentIntervalPriceAlertVO(
                    "",
                    symbolName,
                    priceType,
                    AlertPeriodTypeVO.Once,
                    targetPriceValue,
                    // currently default query interval is 24 hours
                    PrexNumber.fromNumber(1.days.inWholeSeconds),
                    alertDirectionTypeVO
                )
            }
            else -> return
        }
        // Reached only for the two handled alert types when the target is non-zero.
        store.dispatch(RequestSettingPriceAlertAction(alertVo))
    }
}
