/*
 * Gives a symbol chart screen default handlers for user actions and chart callbacks by
 * implementing this interface. User gestures send analytics events built from symbolFullChartVO
 * and dispatch actions to the AppState store supplied by StoreProvider. A string key-value storage
 * bridge keeps all pairs as one JSON object in shared preferences under "tradingViewData". Loading
 * is traced in two steps: onChartLoadingStarted dispatches a start time, and onChartDataLoaded
 * later dispatches the duration the chart reports.
 */
package com.fenrolix.android.prex.presentations.ui.common.chart

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.ProductType
import com.fenrolix.chart.domain.ChartOrientationChangeAction
import com.fenrolix.chart.domain.ChartPriceTypeChangeAction
import com.fenrolix.chart.domain.FinishTraceChartDataLoadingAction
import com.fenrolix.chart.domain.StartTraceChartUiLoadingAction
import com.fenrolix.chart.entities.Orientation
import com.fenrolix.chart.entities.SymbolFullChartVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.util.PrexLog
import kotlinx.datetime.Clock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

interface SymbolFullChartUserAction: StoreProvider<AppState> {

    val analyticsHelper: AnalyticsHelper
    val productType: ProductType
    val sharedPreferenceHelper: SharedPreferenceHelper
    val symbolFullChartVO: SymbolFullChartVO
    val symbol: String

    /**
     * The event is sent before the dispatch, so CurrentOrientation records the orientation held
     * before this change, not the requested one.
     */
    fun onChangeOrientation(orientation: Orientation) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.ChartDisplayRotateClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to symbolFullChartVO.symbol,
                AnalyticsEventParam.ChartDisplayMode to symbolFullChartVO.selectedPriceType,
                AnalyticsEventParam.CurrentOrientation to symbolFullChartVO.orientation.analyticsType(),
                AnalyticsEventParam.EventLocation to symbolFullChartVO.fromPage,
            )
        )
        store.dispatch(ChartOrientationChangeAction(orientation))
    }

    fun onChartPriceTypeSelected(priceType: String, isSelected: Boolean) {
        // Uses the symbol property rather than symbolFullChartVO.symbol, so implementers must keep
        // the two consistent.
        store.dispatch(ChartPriceTypeChangeAction(symbol, priceType, isSelected))
    }

    /**
     * Only sends an analytics event and dispatches nothing; IsExpanded is always reported as true
     * from this handler.
     */
    fun onClickReload() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.ChartReloadClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to symbolFullChartVO.symbol,
                AnalyticsEventParam.ChartDisplayMode to symbolFullChartVO.selectedPriceType,
                AnalyticsEventParam.IsExpanded to true,
                AnalyticsEventParam.EventLocation to symbolFullChartVO.fromPage,
            )
        )
    }

    fun onClickMoreInfo(url: String) {

    }

    /**
     * Decodes the whole stored map on every read. The "{}" default makes a first read return null
     * instead of failing. Malformed JSON or non-string values throw, which is logged and also
     * yields null.
     */
    fun onStorageGetItem(key: String): String? {
        return try {
            Json.decodeFromString<Map<String, String>>(
                sharedPreferenceHelper.load("tradingViewData", "{}")
            )[key]
        } catch (ex: Throwable) {
            PrexLog.w("Error while onStorageGetItem", ex)
            null
        }
    }

    /**
     * A read-modify-write of the whole map: an existing key is overwritten. If the stored JSON
     * cannot be decoded, nothing is saved, so the old data stays as it was.
     */
    fun onStorageSetItem(key: String, value: String) {
        try {
            val storedData: MutableMap<String, String> = Json.decodeFromString<MutableMap<String, String>>(
                sharedPreferenceHelper.load("tradingViewData", "{}")
            )
            storedData[key] = value
            sharedPreferenceHelper.save(
                "tradingViewData", Json.encodeToString(
                    storedData
                )
            )
        } catch (ex: Throwable) {
            PrexLog.w("Error while onStorageSetItem", ex)
        }
    }

    /**
     * Removing an absent key still rewrites the same map unchanged, and a decode failure leaves
     * the stored data untouched.
     */
    fun onStorageRemoveItem(key: String) {
        try {
            val storedData: MutableMap<String, String> = Json.decodeFromString<MutableMap<String, String>>(
                sharedPreferenceHelper.load("tradingViewData", "{}")
            )
            storedData.remove(key)
            sharedPreferenceHelper.save(
                "tradingViewData",
                Json.encodeToString(storedData)
            )
        } catch (ex: Throwable) {
            PrexLog.w("Error while onStorageRemoveItem", ex)
        }
    }

    /**
     * An empty url dispatches nothing, so no start time is recorded for it.
     */
    fun onChartLoadingStarted(url: String) {
        if(url.isNotEmpty() == true) {
            store.dispatch(StartTraceChartUiLoadingAction(Clock.System.now()))
        }
    }

    fun onChartDataLoaded() {
        // Reads the time once so the duration and finishedTime come from the same instant. When
        // dataLoadingTime returns null, no action is dispatched.
        val currentTime = Clock.System.now()
        symbolFullChartVO.chart.dataLoadingTime(currentTime)?.let { dataLoadingTime ->
            store.dispatch(
                FinishTraceChartDataLoadingAction(
                    loadingDuration = dataLoadingTime.inWholeMilliseconds,
                    finishedTime = currentTime
                )
            )
        }

    }
}
