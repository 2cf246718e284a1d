/*
 * Maps each action class to a reducer that returns a copy of the page value object updated from
 * that action. Each reducer casts the action back to the class it is keyed under, so a key and its
 * lambda's cast must name the same type. Fields an action does not carry keep their old values.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.history

import com.fenrolix.android.domain.domain.recurring.history.RecurringHistoryLoadedState
import com.fenrolix.android.domain.domain.recurring.list.RecurringListLoadedState
import com.fenrolix.android.entities.recurring.history.RecurringHistoryPageVO
import kotlin.reflect.KClass

object ViewChangeReducers {
    /**
     * Replaces the currency, recurring id and history, and leaves the other fields, such as
     * isRefreshing, unchanged.
     */
    private val reduceLoadedState : suspend (Any, RecurringHistoryPageVO) -> RecurringHistoryPageVO = { action, old ->
        action as RecurringHistoryLoadedState
        old.copy(
            currency = action.currency,
            recurringId = action.recurringId,
            historyVO = action.historyVO
        )
    }
    /**
     * Updates only the currency and currencyVO, so the recurringId and history from an earlier
     * load stay.
     */
    private val reduceListLoadedState : suspend (Any, RecurringHistoryPageVO) -> RecurringHistoryPageVO = { action, old ->
        action as RecurringListLoadedState
        old.copy(
            currency = action.currency,
            currencyVO = action.currencyVO
        )
    }
    private val reducePullRefresh: suspend (Any, RecurringHistoryPageVO) -> RecurringHistoryPageVO = { action, old ->
        old.copy(isRefreshing = (action as ViewChange.PullRefresh).isRefresh)
    }

    val changeReducers : Map<KClass<*>, suspend (Any, RecurringHistoryPageVO) -> RecurringHistoryPageVO> = mapOf(
        RecurringHistoryLoadedState::class to reduceLoadedState,
        RecurringListLoadedState::class to reduceListLoadedState,
        ViewChange.PullRefresh::class to reducePullRefresh,
    )

}
