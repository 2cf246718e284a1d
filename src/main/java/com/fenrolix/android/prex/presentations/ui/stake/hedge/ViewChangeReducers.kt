/*
 * Turns each change to the stake hedge page into a new page state through one reducer per change
 * type. Each reducer is a suspend lambda whose receiver is the change, typed as Any, and whose
 * argument is the current StakeHedgePageVO; it returns a copy with only its own fields replaced.
 * The reducers are reached through changeReducers, keyed by the change's class. All but the
 * in-progress reducer cast the receiver to their change type, so they throw ClassCastException if
 * called with a change of another type.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import com.fenrolix.android.entities.order.OrderResultVO
import com.fenrolix.android.entities.order.marketOrderSubmitted
import com.fenrolix.android.entities.order.submitFailed
import com.fenrolix.android.entities.order.submitInProgress
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.prex.presentations.ui.order.result.processOrderError
import com.fenrolix.order.domain.stake.hedge.StakeHedgeLoadedState
import com.fenrolix.order.domain.stake.hedge.StakeHedgeOrderFailedState
import com.fenrolix.order.domain.stake.hedge.StakeHedgeOrderInProgressState
import com.fenrolix.order.domain.stake.hedge.StakeHedgeOrderSubmittedState
import com.fenrolix.order.entities.stake.hedge.StakeHedgePageVO
import kotlin.reflect.KClass

object ViewChangeReducers {

    /**
     * Overwrites every loaded field at once from the load state, with stakedAmount stored as
     * stakedQtyInBaseCurrency; socket fields and the order result are left unchanged.
     */
    private val reduceLoadedState: suspend Any.(StakeHedgePageVO) -> StakeHedgePageVO = { pageVO ->
        val change = this as StakeHedgeLoadedState
        pageVO.copy(
            currencyImgUrl = change.currencyImgUrl,
            stakedQtyInBaseCurrency = change.stakedAmount,
            availableStakeHedge = change.availableStakeHedge,
            instrumentVO = change.instrumentVO,
            marginVO = change.marginVO,
            positionMap = change.positionMap,
            pendingOrderMap = change.pendingOrderMap,
            dataLoaded = change.dataLoaded,
        )
    }

    /**
     * Applies a live PSwap update and sets socketDataReceived, which stays true for any later
     * update.
     */
    private val reducePSwap: suspend Any.(StakeHedgePageVO) -> StakeHedgePageVO = { pageVO ->
        val change = this as StakeHedgeWebSocketChange.ChangePSwapVO
        pageVO.copy(
            pSwapVO = change.pSwapVO,
            initialBidPrice = if (pageVO.hasInitialBidPrice) {
                // Once the page reports an initial bid price, later updates keep it, so it stays
                // the first price seen rather than following the market.
                pageVO.initialBidPrice
            } else {
                // With no initial bid yet, this update's bid becomes the initial one; for example,
                // a first update bidding 101.5 fixes 101.5 even if the next update bids 102.
                change.pSwapVO.bidPrice
            },
            socketDataReceived = true,
        )
    }

    /**
     * Does not read the receiver, so it needs no cast; the in-progress result is built only from
     * page fields, with the recurring-entry tooltip, low-cost banner and attribution all switched
     * off.
     */
    private val reduceOrderInProgressState: suspend Any.(StakeHedgePageVO) -> StakeHedgePageVO = { pageVO ->
        pageVO.copy(
            orderResultVO = pageVO.orderResultVO.submitInProgress(
                productType = pageVO.productType,
                icon = pageVO.currencyImgUrl,
                symbol = pageVO.symbol,
                displayName = pageVO.instrumentVO.displayName,
                displayShortName = pageVO.instrumentVO.displayShortName,
                orderType = pageVO.orderType,
                side = pageVO.orderSide,
                qtyPrecision = pageVO.instrumentVO.qtyPrecision,
                pricePrecision = pageVO.instrumentVO.pricePrecision,
                orderRecurringEntryViewNudgeTooltipState = false,
                orderLowTradingCostBannerTitle = "",
                shouldShowLowTradeCostBannerDialog = false,
                orderAttributionType = OrderAttributionType.NONE,
            ),
        )
    }

    private val reduceOrderSummitedState: suspend Any.(StakeHedgePageVO) -> StakeHedgePageVO = { pageVO ->
        val change = this as StakeHedgeOrderSubmittedState
        pageVO.copy(
            orderResultVO = pageVO.orderResultVO.marketOrderSubmitted(
                openPosition = change.openPosition,
                shareToPositionFeed = false,
                showPositionFeedNudge = false,
            ),
        )
    }

    /**
     * processOrderError maps the failure's request id, type, message, side and HTTP code to a
     * displayable error, or to null.
     */
    private val reduceOrderFailedState: suspend Any.(StakeHedgePageVO) -> StakeHedgePageVO = { pageVO ->
        val change = this as StakeHedgeOrderFailedState
        val error = processOrderError(
            change.requestId,
            change.type,
            change.errorCodeMsg,
            change.side,
            change.httpErrorCode,
        )
        if (error != null) {
            // A mapped error is attached through submitFailed, which is applied to the existing
            // order result.
            pageVO.copy(
                orderResultVO = pageVO.orderResultVO.submitFailed(
                    error = error,
                ),
            )
        } else {
            // With no mapped error, the order result is reset to empty instead of being marked
            // failed.
            pageVO.copy(orderResultVO = OrderResultVO.Companion.empty())
        }
    }

    private val reduceShowNudge: suspend Any.(StakeHedgePageVO) -> StakeHedgePageVO = { pageVO ->
        val change = this as ViewChange.ChangeShowTooltipNudge
        pageVO.copy(
            showTooltipNudge = change.show,
        )
    }

    /**
     * A key matches only its own KClass, and each reducer is paired with the class it casts to;
     * adding a change type needs both a reducer and an entry here.
     */
    val changeReducers: Map<KClass<*>, suspend Any.(StakeHedgePageVO) -> StakeHedgePageVO> = mapOf(
        StakeHedgeLoadedState::class to reduceLoadedState,
        StakeHedgeWebSocketChange.ChangePSwapVO::class to reducePSwap,
        StakeHedgeOrderInProgressState::class to reduceOrderInProgressState,
        StakeHedgeOrderSubmittedState::class to reduceOrderSummitedState,
        StakeHedgeOrderFailedState::class to reduceOrderFailedState,
        ViewChange.ChangeShowTooltipNudge::class to reduceShowNudge,
    )
}
