/*
 * Maps each change type to a suspend reducer that builds the next recurring list page state from
 * the previous one. A caller looks up the change's KClass in changeReducers and applies the
 * matching function. Each reducer casts the change to its own type, so it must only be called with
 * changes of the class it is keyed under.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.list

import com.fenrolix.android.domain.domain.recurring.list.RecurringListLoadedState
import com.fenrolix.android.entities.recurring.list.RecurringListPageVO
import kotlin.reflect.KClass

object ViewChangeReducers {
    /**
     * Replaces the loaded data fields and keeps every other field of previous, including
     * isRefreshing.
     */
    private val reduceLoadedState: suspend (Any, RecurringListPageVO) -> RecurringListPageVO = { change: Any, previous: RecurringListPageVO ->
        val value = change as RecurringListLoadedState
        previous.copy(
            currency = value.currency,
            items = value.items,
            currencyVO = value.currencyVO,
            isLoading = value.isLoading,
        )
    }

    /**
     * Sets only isRefreshing, so the loaded items survive a refresh toggle.
     */
    private val reducePullRefresh: suspend (Any, RecurringListPageVO) -> RecurringListPageVO = { change: Any, previous: RecurringListPageVO ->
        previous.copy(
            isRefreshing = (change as ViewChange.PullRefresh).isRefresh,
        )
    }

    val changeReducers = mapOf<KClass<*>, suspend (Any, RecurringListPageVO) -> RecurringListPageVO>(
        RecurringListLoadedState::class to reduceLoadedState,
        ViewChange.PullRefresh::class to reducePullRefresh,
    )
}
