/*
 * Maps each handled bid-sparks action to a new state built only from that action's fields,
 * replacing the previous state instead of merging into it. For example, after InputBidSparksAction
 * the current state holds just inputSparks, and the auction id and highest bid of a prior
 * BidSparksLoadedState are no longer in it. Actions outside BidSparksAction, and bid-sparks
 * actions with no branch here such as ChangeBidSparksInputFormStatusAction, return the given state
 * unchanged.
 */
package com.fenrolix.android.domain.domain.bidSparks

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class BidSparksReducer : Reducer<BidSparksState> {
    override fun reduce(state: BidSparksState, action: Action): BidSparksState {
        return when (action) {
            is BidSparksAction -> {
                when (action) {
                    is InitBidSparksAction -> {
                        BidSparksLoadedState(
                            auctionId = action.auctionId,
                            bidAvailableSparks = action.bidAvailableSparks,
                            highestBid = action.highestBid,
                            prevMyBidSparks = action.prevMyBidSparks,
                        )
                    }

                    // Matched by equality with the ClearBidSparksAction value, not by type with
                    // is.
                    ClearBidSparksAction -> {
                        BidSparksInitialState
                    }

                    is InputBidSparksAction -> {
                        BidSparksInputChangedState(
                            inputSparks = action.inputSparks,
                        )
                    }

                    is ReviewBidSparksButtonStatusChangeAction -> {
                        ReviewBidSparksButtonStatusChangedState(
                            buttonCtaStatus = action.buttonCtaStatus,
                        )
                    }

                    is SelectBidSparksPercentAction -> {
                        // Stores the selected percent together with the accompanying inputSparks.
                        SelectBidSparksPercentState(
                            percent = action.percent,
                            inputSparks = action.inputSparks,
                        )
                    }

                    is ShowBidSparksInputErrorMessageAction -> {
                        ShowBidSparksInputErrorMessageState(
                            error = action.error,
                        )
                    }

                    else -> state
                }
            }
            else -> state
        }
    }
}
