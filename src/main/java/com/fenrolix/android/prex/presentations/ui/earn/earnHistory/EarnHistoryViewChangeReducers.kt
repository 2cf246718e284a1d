/*
 * Folds each change into a new EarnHistoryVO, with the reducer picked by the change's class in the
 * exported map. A loaded domain state overwrites every listed screen field from that state,
 * including the progress flag. A currency or year selection only raises the progress flag and
 * keeps everything else, so the screen shows an update until the next loaded state replaces it.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

import com.fenrolix.android.domain.domain.earn.earnHistory.EarnHistoryLoadedState
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryVO
import kotlin.reflect.KClass

object EarnHistoryViewChangeReducers {
    /**
     * The cast only holds because the map pairs this reducer with EarnHistoryLoadedState. Called
     * with any other type, it throws ClassCastException.
     */
    private val reducerEarnHistoryLoadedState: suspend (Any, EarnHistoryVO) -> EarnHistoryVO = { change, vo ->
        with(change as EarnHistoryLoadedState) {
            vo.copy(
                currencies = currencies,
                selectedCurrency = selectedCurrency,
                earnHistoryByCurrency = earnHistoryByCurrency,
                yearList = yearListFrom2024,
                monthList = monthList,
                selectedYear = selectedYear,
                selectedMonth = selectedMonth,
                isUpdateInProgress = isHistoryUpdateInProgress,
                vipEarnPoolToolTipBottomSheet = vipEarnPoolToolTipBottomSheet,
                tradeEarnPoolToolTipBottomSheet = tradeEarnPoolToolTipBottomSheet,
            )
        }
    }
    /**
     * The change's payload is ignored, and only the in-progress flag changes.
     */
    private val reducerCurrencySelected: suspend (Any, EarnHistoryVO) -> EarnHistoryVO = { _, vo ->
        vo.copy(isUpdateInProgress = true)
    }
    private val reducerYearSelected: suspend (Any, EarnHistoryVO) -> EarnHistoryVO = { _, vo ->
        vo.copy(isUpdateInProgress = true)
    }
    /**
     * Each key must match the type its reducer casts to. Moving a reducer to another key breaks
     * the cast in the loaded-state reducer.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, EarnHistoryVO) -> EarnHistoryVO> = mapOf<KClass<*>, suspend (Any, EarnHistoryVO) -> EarnHistoryVO>(
        EarnHistoryLoadedState::class to reducerEarnHistoryLoadedState,
        EarnHistoryViewChange.CurrencySelected::class to reducerCurrencySelected,
        EarnHistoryViewChange.YearSelected::class to reducerYearSelected,
    )
}
