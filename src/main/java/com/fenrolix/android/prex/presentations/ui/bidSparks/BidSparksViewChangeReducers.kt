/*
 * Folds each bid-sparks state change into the next BidSparksVO by copying the current VO and
 * replacing only the fields that change carries. Each reducer is private and reachable only
 * through changeReducers, which is keyed by the state class that reducer expects. Every reducer
 * first casts the incoming action to that class, so the key and the cast must stay in step.
 */
package com.fenrolix.android.prex.presentations.ui.bidSparks

import com.fenrolix.android.domain.domain.bidSparks.BidSparksInputChangedState
import com.fenrolix.android.domain.domain.bidSparks.BidSparksLoadedState
import com.fenrolix.android.domain.domain.bidSparks.ReviewBidSparksButtonStatusChangedState
import com.fenrolix.android.domain.domain.bidSparks.SelectBidSparksPercentState
import com.fenrolix.android.domain.domain.bidSparks.ShowBidSparksInputErrorMessageState
import com.fenrolix.android.entities.bidSparks.BidSparksVO
import kotlin.reflect.KClass

/** A view change reducer as the DataProvider takes it: the change and the current VO give the next VO. */
typealias ViewChangeUseCase<VO> = suspend (Any?, VO) -> VO

internal object BidSparksViewChangeReducers {
    /**
     * Takes the auction id, available sparks, highest bid and previous own bid from the loaded
     * state; every other VO field keeps its current value.
     */
    private val reduceBidSparksLoadedState:ViewChangeUseCase<BidSparksVO> = { action, currentState ->
        action as BidSparksLoadedState
        currentState.copy(
            auctionId = action.auctionId,
            availableSparks = action.bidAvailableSparks,
            highestBid = action.highestBid,
            prevMyBidSparks = action.prevMyBidSparks,
        )
    }

    // Manual input clears the previously selected percent
    private val reduceBidSparksInputChangedState:ViewChangeUseCase<BidSparksVO> = { action, currentState ->
        action as BidSparksInputChangedState
        currentState.copy(
            inputSparks = action.inputSparks,
            selectedPercent = null
        )
    }

    /**
     * Only the review button status changes, so input, percent and error stay as they were.
     */
    private val reduceReviewBidSparksButtonStatusChangedState:ViewChangeUseCase<BidSparksVO> = { action, currentState ->
        action as ReviewBidSparksButtonStatusChangedState
        currentState.copy(
            reviewButtonStatus = action.buttonCtaStatus
        )
    }

    /**
     * Writes the percent and the input sparks the action carries in one copy, so the input field
     * and the chosen percent stay consistent.
     */
    private val reduceSelectBidSparksPercentState:ViewChangeUseCase<BidSparksVO> = { action, currentState ->
        action as SelectBidSparksPercentState
        action.percent.let {
            currentState.copy(
                selectedPercent = it,
                inputSparks = action.inputSparks
            )
        }
    }

    /**
     * Replaces only inputError, leaving the entered sparks and selected percent untouched.
     */
    private val reduceShowBidSparksInputErrorMessageState:ViewChangeUseCase<BidSparksVO> = { action, currentState ->
        action as ShowBidSparksInputErrorMessageState
        currentState.copy(
            inputError = action.error
        )
    }

    /**
     * Adding a state means adding its class here with a reducer that casts to that same class, or
     * the cast throws ClassCastException.
     */
    val changeReducers:Map<KClass<*>, ViewChangeUseCase<BidSparksVO>> = mapOf(
        BidSparksLoadedState::class to reduceBidSparksLoadedState,
        BidSparksInputChangedState::class to reduceBidSparksInputChangedState,
        ReviewBidSparksButtonStatusChangedState::class to reduceReviewBidSparksButtonStatusChangedState,
        SelectBidSparksPercentState::class to reduceSelectBidSparksPercentState,
        ShowBidSparksInputErrorMessageState::class to reduceShowBidSparksInputErrorMessageState,
    )
}
