/*
 * Turns earn history screen interactions into analytics events and store actions. Each handler
 * reads the current selection from vo. It then sends an event through analyticsHelper, dispatches
 * an action through the private dispatch that logs it first, or does both. Year and currency
 * changes emit a view change on dataProvider, then look up EarnHistoryState in the store and
 * dispatch only when it is an EarnHistoryLoadedState. Item clicks walk vo.earnHistoryByCurrency by
 * currency, year and month to find the entry they log.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.earn.earnHistory.CurrencySelectedAction
import com.fenrolix.android.domain.domain.earn.earnHistory.DailyEarnOpenClickLoggingAction
import com.fenrolix.android.domain.domain.earn.earnHistory.EarnHistoryClosedAction
import com.fenrolix.android.domain.domain.earn.earnHistory.EarnHistoryLoadedState
import com.fenrolix.android.domain.domain.earn.earnHistory.EarnHistoryState
import com.fenrolix.android.domain.domain.earn.earnHistory.MonthSelectedAction
import com.fenrolix.android.domain.domain.earn.earnHistory.MonthlyEarnOpenClickLoggingAction
import com.fenrolix.android.domain.domain.earn.earnHistory.YearSelectedAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.data.config.vipEarnPool
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.getLogTag
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog

/**
 * All behaviour is in default methods, so an implementer only supplies store, vo, dataProvider and
 * the two helpers below.
 */
interface EarnHistoryUserAction : StoreProvider<AppState>, VOProvider<EarnHistoryVO> {

    val analyticsHelper: AnalyticsHelper

    val deviceHelper: DeviceHelper

    // Logs the action before handing it to the store
    private fun dispatch(action: Action) {
        PrexLog.d("${getLogTag()} action dispatched $action")
        store.dispatch(action)
    }

    fun onYearSelected(selectedYear: String) {
        // Reselecting the current year returns early, so neither a view change nor an action is
        // emitted.
        if (vo.selectedYear == selectedYear) return
        // The view change is emitted before the state lookup, so it still fires when the history
        // is not loaded and no action follows.
        dataProvider.emitChange(EarnHistoryViewChange.YearSelected)

        (store.state as AppState).findState(EarnHistoryState::class)?.let { previous ->
            if (previous is EarnHistoryLoadedState) {
                // Carries the new year, the unchanged currency from vo and the per-currency
                // history taken from the loaded state.
                dispatch(
                    action = YearSelectedAction(
                        selectedCurrency = vo.selectedCurrency,
                        selectedYear = selectedYear,
                        previous.earnHistoryByCurrency
                    )
                )
            }
        }
    }

    fun onCurrencySelected(currency: String) {
        // Same flow as onYearSelected, with the roles swapped: the currency changes and the year
        // is kept from vo.
        if (vo.selectedCurrency == currency) return
        dataProvider.emitChange(EarnHistoryViewChange.CurrencySelected)
        (store.state as AppState).findState(EarnHistoryState::class)?.let { previous ->
            if (previous is EarnHistoryLoadedState) {
                dispatch(
                    action = CurrencySelectedAction(
                        selectedCurrency = currency,
                        selectedYear = vo.selectedYear,
                        previous.earnHistoryByCurrency
                    )
                )
            }
        }
    }

    fun onMonthSelected(monthText: String) {
        // Unlike the year and currency handlers, this does not compare against the current month
        // first.
        dispatch(
            action = MonthSelectedAction(monthText)
        )
    }

    fun onPageLoaded() {
        analyticsHelper.sendEvent(com.fenrolix.analytics.AnalyticsEvent.EarnHistoryPageView)
    }

    fun onBackPressed() {
        // With no month selected (empty text) back closes the screen; otherwise it dispatches an
        // empty month instead of closing.
        if (vo.selectedMonth.isEmpty()) {
            dispatch(EarnHistoryClosedAction)
        } else {
            dispatch(MonthSelectedAction(""))
        }
    }

    fun clickYearFilter() {
        // Only sends an event tagged with the current currency tab; nothing is dispatched.
        analyticsHelper.sendEvent(
            AnalyticsEvent.EarnHistoryPageYearFilterClick,
            mapOf(
                AnalyticsEventParam.EarnHistoryTab to vo.selectedCurrency
            )
        )
    }

    fun clickVIPEarnPoolToolTip() {
        // The tooltip handlers only log, using the earn_history_tab classification.
        analyticsHelper.sendEvent(
            AnalyticsEvent.EarnHistoryVIPEarnPoolInfoClick,
            mapOf(
                AnalyticsEventParam.EventClassification to "earn_history_tab"
            )

        )
    }

    fun clickTradeEarnPoolToolTip() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.EarnHistoryTradeEarnPoolInfoClick,
            mapOf(
                AnalyticsEventParam.EventClassification to "earn_history_tab"
            )
        )
    }

    fun clickLearnMoreVIPEarnPool() {
        // Logs the click first and then navigates to a web page at the vipEarnPool endpoint. The
        // control bar and top app bar are hidden and an overlay close icon is shown.
        analyticsHelper.sendEvent(
            AnalyticsEvent.EarnPoolTooltipClick,
            mapOf(
                AnalyticsEventParam.EventClassification to "earn_tab",
                AnalyticsEventParam.EventType to "Trade pool"
            )
        )
        dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to deviceHelper.apiEndpoint.vipEarnPool(),
                    NavigationParamKey.ShowControlBar.key to false,
                    NavigationParamKey.ShowTopAppBar.key to false,
                    NavigationParamKey.ShowOverlayCloseIcon.key to true
                )
            )
        )
    }

    fun clickLearnMoreTradeEarnPool() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.EarnPoolTooltipClick,
            mapOf(
                AnalyticsEventParam.EventClassification to "earn_tab",
                AnalyticsEventParam.EventType to "VIP Program"
            )
        )
        // Navigates exactly like clickLearnMoreVIPEarnPool, to the same URL; only the logged event
        // type differs.
        dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to deviceHelper.apiEndpoint.vipEarnPool(),
                    NavigationParamKey.ShowControlBar.key to false,
                    NavigationParamKey.ShowTopAppBar.key to false,
                    NavigationParamKey.ShowOverlayCloseIcon.key to true
                )
            )
        )
    }

    fun clickMonthFilter() {
        // Logs the current tab together with the current month text.
        analyticsHelper.sendEvent(
            AnalyticsEvent.EarnHistoryPageSelectMonthClick,
            mapOf(
                AnalyticsEventParam.EarnHistoryTab to vo.selectedCurrency,
                AnalyticsEventParam.Month to vo.selectedMonth,
            )
        )
    }

    fun clickDailyEarnItemOpen(index: Int) {
        // Goes from the selected currency to the year whose dateTime.year equals selectedYear as
        // an Int ("2024" matches 2024). It then picks the month whose monthText equals
        // vo.selectedMonth and takes its index-th daily entry. A missing currency, year or month
        // gives null.
        val dailyEarnVO = vo.earnHistoryByCurrency[vo.selectedCurrency]?.firstOrNull { it.dateTime.year == vo.selectedYear.toInt() }?.monthlyHistory?.firstOrNull { it.monthText == vo.selectedMonth }
            ?.dailyHistory?.get(index)

        // Nothing is logged when the entry was not found.
        if (dailyEarnVO == null) return

        dispatch(
            action = DailyEarnOpenClickLoggingAction(
                timeStamp = dailyEarnVO.timestamp,
                dailyCumulativeEarnings = dailyEarnVO.cumulativeEarnings,
                selectedCurrency = vo.selectedCurrency
            )
        )

    }

    fun clickMonthlyEarnItemOpen(
        monthText: String,
        monthIntValue: Int
    ) {
        // Unlike the daily lookup, the month is matched by its dateTime.monthNumber against
        // monthIntValue, not by text.
        val monthVO = vo.earnHistoryByCurrency[vo.selectedCurrency]?.firstOrNull { it.dateTime.year == vo.selectedYear.toInt() }?.monthlyHistory?.firstOrNull { it.dateTime.monthNumber == monthIntValue }
        // Both dispatches happen only when that month exists in the selected year.
        if (monthVO != null) {
            // Logs the year total from vo and the month total before MonthSelectedAction selects
            // the month by its text.
            dispatch(
                MonthlyEarnOpenClickLoggingAction(
                    year = vo.selectedYear.toInt(),
                    month = monthText,
                    yearlyCumulativeEarnings = vo.cumulativeForOneYear,
                    monthlyCumulativeEarnings = monthVO.cumulativeEarnings
                )
            )
            dispatch(MonthSelectedAction(monthText))
        }
    }
}
