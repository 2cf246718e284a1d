/*
 * Maps each incoming change type to a function that returns an updated copy of the economic events
 * page VO. Loaded store state replaces the event data and loading flag, PullRefresh sets only the
 * refreshing flag, and ChangeEventType changes only the selected type while keeping the loaded
 * events.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import com.fenrolix.android.domain.domain.tradingIdea.economicEvents.EconomicEventsLoadedState
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventsPageVO
import kotlin.reflect.KClass

object ViewChangeReducers {
    private suspend fun reduceLoadedState(
        obj: Any,
        vo: EconomicEventsPageVO
        ): EconomicEventsPageVO {
        // The cast throws if a reducer is called with an object of a different class, so each key
        // must match its function's cast.
        obj as EconomicEventsLoadedState
        return vo.copy(
            economicEvents = obj.economicEvents,
            isLoading = obj.isLoading,
        )
    }
    private suspend fun reducePullRefresh(
        obj: Any,
        vo: EconomicEventsPageVO
        ): EconomicEventsPageVO {
        obj as ViewChange.PullRefresh
        return vo.copy(
            isRefreshing = obj.isRefresh,
        )
    }

    private suspend fun reduceChangeEventType(
        obj: Any,
        vo: EconomicEventsPageVO
        ): EconomicEventsPageVO {
        obj as ViewChange.ChangeEventType
        return vo.copy(
            economicEvents = vo.economicEvents.copy(
                currentType = obj.type
            ),
        )
    }

    /**
     * Lookup is by exact KClass, so a subclass instance matches no entry.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, EconomicEventsPageVO) -> EconomicEventsPageVO> = mapOf(
        EconomicEventsLoadedState::class to ViewChangeReducers::reduceLoadedState,
        ViewChange.PullRefresh::class to ViewChangeReducers::reducePullRefresh,
        ViewChange.ChangeEventType::class to ViewChangeReducers::reduceChangeEventType,
    )
}
