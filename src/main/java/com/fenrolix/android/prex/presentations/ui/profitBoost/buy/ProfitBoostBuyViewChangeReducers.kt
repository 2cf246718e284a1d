/*
 * Holds one suspend reducer per event class, each taking an event typed as Any and the current
 * ProfitBoostBuyVO and returning a new VO built with copy. A caller picks a reducer from
 * changeReducers by the event's class and applies it to the current state. Each reducer casts its
 * event to the type it is registered under, so an event must only reach the reducer keyed by its
 * own class, or the cast throws.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy

import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyInfoLoadedState
import com.fenrolix.android.domain.domain.profitBoostBuy.ProfitBoostBuyInitState
import com.fenrolix.android.domain.domain.profitBoostBuy.RequestProfitBoostActivateFailState
import com.fenrolix.android.domain.domain.profitBoostBuy.RequestProfitBoostActivateInProgressState
import com.fenrolix.android.domain.domain.profitBoostBuy.RequestProfitBoostActivateSuccessState
import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.entities.profitBoost.ProfitBoostBuyVO
import kotlin.reflect.KClass

data object ProfitBoostBuyViewChangeReducers {

    /**
     * A position update also forces isSocketConnected to true, so receiving a position implies a
     * live socket even without a ChangeNetworkState.
     */
    private val reduceChangePosition: suspend (Any, ProfitBoostBuyVO) -> ProfitBoostBuyVO = { event, vo ->
        event as ProfitBoostBuyViewChange.ChangePosition
        vo.copy(
            isSocketConnected = true,
            position = event.position,
        )
    }

    /**
     * Any network state other than WebSocketConnectedState marks the socket as disconnected.
     */
    private val reduceChangeNetworkState: suspend (Any, ProfitBoostBuyVO) -> ProfitBoostBuyVO = { event, vo ->
        event as ProfitBoostBuyViewChange.ChangeNetworkState
        vo.copy(
            isSocketConnected = event.networkState is WebSocketConnectedState
        )
    }

    /**
     * Only instrument, chartUrl and orderAttributionType are replaced; position, the socket flag
     * and the request status carry over.
     */
    private val reduceProfitBoostInfoLoadedState: suspend (Any, ProfitBoostBuyVO) -> ProfitBoostBuyVO = { event, vo ->
        event as ProfitBoostBuyInfoLoadedState
        vo.copy(
            instrument = event.instrument,
            chartUrl = event.chartUrl,
            orderAttributionType = event.orderAttributionType,
        )
    }

    /**
     * This and the next two reducers ignore the event and only move boostActivateRequestStatus to
     * Loading, Success or Failure.
     */
    private val reduceRequestProfitBoostActivateInProgress: suspend (Any, ProfitBoostBuyVO) -> ProfitBoostBuyVO = { _, vo ->
        vo.copy(boostActivateRequestStatus = ApiResponseStatus.Loading)
    }

    private val reduceRequestProfitBoostActivateSuccess: suspend (Any, ProfitBoostBuyVO) -> ProfitBoostBuyVO = { _, vo ->
        vo.copy(boostActivateRequestStatus = ApiResponseStatus.Success)
    }

    private val reduceRequestProfitBoostActivateFailure: suspend (Any, ProfitBoostBuyVO) -> ProfitBoostBuyVO = { _, vo ->
        vo.copy(boostActivateRequestStatus = ApiResponseStatus.Failure)
    }

    /**
     * Discards all accumulated state, whatever the current VO holds.
     */
    private val reduceProfitBoostInitState: suspend (Any, ProfitBoostBuyVO) -> ProfitBoostBuyVO = { _, _ ->
        ProfitBoostBuyVO.empty
    }

    /**
     * Keys are exact classes, so a lookup by an event's runtime class finds nothing for subclasses
     * or unlisted event types.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, ProfitBoostBuyVO) -> ProfitBoostBuyVO> =
        mapOf(
            ProfitBoostBuyViewChange.ChangePosition::class to reduceChangePosition,
            ProfitBoostBuyViewChange.ChangeNetworkState::class to reduceChangeNetworkState,
            ProfitBoostBuyInfoLoadedState::class to reduceProfitBoostInfoLoadedState,
            RequestProfitBoostActivateInProgressState::class to reduceRequestProfitBoostActivateInProgress,
            RequestProfitBoostActivateSuccessState::class to reduceRequestProfitBoostActivateSuccess,
            RequestProfitBoostActivateFailState::class to reduceRequestProfitBoostActivateFailure,
            ProfitBoostBuyInitState::class to reduceProfitBoostInitState,
        )
}
