/*
 * Builds the earn history screen's first state for the current UTC year and emits it as one
 * success action. It fetches that year's history from the earn repository and fills the monthly
 * entries with daily data. It then totals them into a single yearly entry and adds the year and
 * month lists plus two tooltip bottom sheets read from remote config.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryYearlyHistoryVO
import com.fenrolix.android.entities.etc.BottomSheetVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

internal suspend fun FlowCollector<Action>.earnHistoryInitialize(
    actionProcessor: EarnHistoryActionProcessor,
    action: EarnHistoryInitializeAction
) {
    // The year comes from UTC, so around New Year it can differ from the device's local year.
    val today = currentDateTime().toLocalDateTime(TimeZone.UTC)
    // Selectable years from 2024 up to the current year, newest first
    val years = (2024..today.year).map { it.toString() }.reversed()
    val selectedYear = today.year
    // A null selection and the "Total" label both request all currencies by passing a null
    // currency.
    val response = actionProcessor.earnRepository.getEarnHistory(
        currency = if (action.selectedCurrency  == "Total") null else action.selectedCurrency,
        year = selectedYear,
    )
    val dailyArrangedMonthlyHistories = getDailyHistoryFilledMonthlyHistories(response.monthlyHistory, response.dailyHistory)
    // The map is keyed by the selected currency label, or "Total" when none is set. Its single
    // yearly entry sums each month's cumulative earnings and falls back to ZERO when no months
    // come back.
    val initialListMap: LinkedHashMap<String, List<EarnHistoryYearlyHistoryVO>> = linkedMapOf(
        (action.selectedCurrency ?: "Total") to listOf(
            EarnHistoryYearlyHistoryVO(
                currency = action.selectedCurrency ?: "Total",
                timestamp = LocalDateTime(today.year, 1, 1, 0, 0, 0).toInstant(TimeZone.UTC),
                cumulativeEarnings = dailyArrangedMonthlyHistories.map { it.cumulativeEarnings }.reduceOrNull { acc, number ->
                    acc.add(number)
                } ?: PrexNumber.ZERO,
                monthlyHistory = dailyArrangedMonthlyHistories
            )
        )
    )
    val selectedCurrencies = action.currencies.toList()
    val monthlyYearList = getMonthDisplayNameList(selectedYear)
    val vipPoolToolTipBottomSheetVO : BottomSheetVO = actionProcessor.remoteConfigRepositoryV2.get(
        RemoteConfigKey.VIPPoolToolTipBottomSheet)
    val tradeEarnPoolToolTipVO : BottomSheetVO = actionProcessor.remoteConfigRepositoryV2.get(
        RemoteConfigKey.TradeEarnPoolToolTipBottomSheet)

    // This emit runs only after the fetch and both config reads finish, so an exception from any
    // of them propagates before anything is emitted.
    emit(EarnHistoryInitializeSuccessAction(
        currencies = selectedCurrencies,
        selectedCurrency = action.selectedCurrency ?: "Total",
        earnHistoryByCurrency = initialListMap,
        yearListFrom2024 = years,
        selectedYear = selectedYear.toString(),
        monthList = monthlyYearList,
        vipEarnPoolToolTipBottomSheet = vipPoolToolTipBottomSheetVO,
        tradeEarnPoolToolTipBottomSheet = tradeEarnPoolToolTipVO
    ))
}
