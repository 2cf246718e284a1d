/*
 * Folds trade-home actions into a new TradeHomeState. Each handled action copies new values onto a
 * TradeHomeListLoadedState through the private update helper. Response actions swap in new flows
 * and metadata, Clear actions reset flows to emptyFlow, and the airdrop-join actions track a
 * request status. Any action that is not a TradeHomeAction, or that no branch matches, leaves the
 * state unchanged. If the current state is neither a loaded state nor an action-result wrapper, no
 * branch can change it, so such actions are dropped.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.entities.main.UserStripBannerVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer
import kotlinx.coroutines.flow.emptyFlow

class TradeHomeReducer : Reducer<TradeHomeState> {
    override fun reduce(
        currentState: TradeHomeState,
        action: Action,
    ): TradeHomeState {
        // Only TradeHomeAction subtypes are looked at; every other action falls through to the
        // final return of currentState.
        if (action is TradeHomeAction) {
            when (action) {
                is ResponseTradeHomePublicFlowAction -> {
                    // Replaces all four public market flows together; the action's newlyAdded*
                    // values go into the state's newlyListed* fields.
                    return currentState.update { superState ->
                        superState.copy(
                            pSwaps = action.pSwaps,
                            spots = action.spots,
                            newlyListedPSwap = action.newlyAddedPSwap,
                            newlyListedSpot = action.newlyAddedSpot
                        )
                    }
                }
                is ClearTradeHomePublicFlowAction -> {
                    // Resets to emptyFlow rather than null, so collectors of these fields still
                    // get a flow that finishes at once without emitting anything.
                    return currentState.update { superState ->
                        superState.copy(
                            pSwaps = emptyFlow(),
                            spots = emptyFlow(),
                            newlyListedPSwap = emptyFlow(),
                            newlyListedSpot = emptyFlow()
                        )
                    }
                }
                is ResponseTradeHomePrivateFlowAction -> {
                    // Touches only the three private flows; the public flows and metadata stay as
                    // they were.
                    return currentState.update { superState ->
                        superState.copy(
                            positions = action.positions,
                            wallets = action.wallets,
                            pendingOrders = action.pendingOrders
                        )
                    }
                }
                is ClearTradeHomePrivateFlowAction -> {
                    // Clears only the private flows; market data, favorites and banners are kept.
                    return currentState.update { superState ->
                        superState.copy(
                            positions = emptyFlow(),
                            wallets = emptyFlow(),
                            pendingOrders = emptyFlow()
                        )
                    }
                }
                is ResponseTradeHomePublicMetadataAction -> {
                    // Overwrites all seven public metadata fields from one action, including
                    // isLazyLoadingEnabled, so partial updates are not possible through this path.
                    return currentState.update { superState ->
                        superState.copy(
                            sortedSymbolsVOMap = action.sortedSymbolsVOMap,
                            competitions = action.competitions,
                            winnersVO = action.winnersVO,
                            tradingIdeaFeedVO = action.tradingIdeaFeedVO,
                            topTradersOpenPositionsVO = action.topTradersOpenPositionsVO,
                            isLazyLoadingEnabled = action.isLazyLoadingEnabled,
                            regulationVO = action.regulationVO,
                        )
                    }
                }
                is ResponseTradeHomeLazyLoadingPrivateDataAction -> {
                    // Sets only favorites. ResponseTradeHomePrivateMetadataAction also writes
                    // favorites, so whichever of the two is reduced later wins.
                    return currentState.update { superState ->
                        superState.copy(
                            favorites = action.favorites
                        )
                    }
                }
                is ResponseTradeHomePublicInstrumentsAndCurrenciesMetadataAction -> {
                    // Instruments and currencies are stored apart from the other public metadata,
                    // so they can arrive separately.
                    return currentState.update { superState ->
                        superState.copy(
                            instruments = action.instruments,
                            currencies = action.currencies
                        )
                    }
                }
                is ResponseTradeHomePrivateMetadataAction ->
                    return currentState.update { superState ->
                        superState.copy(
                            favorites = action.favorites,
                            stripBannerVO = action.stripBannerVO,
                            lossProtectionVO = action.lossProtectionVO,
                            notificationEnabled = action.notificationEnabled,
                            flashPositionAirdrop = action.flashPositionAirdrop,
                            isFlashPositionAirdropCardExpanded = action.isFlashPositionAirdropCardExpanded,
                            abTestDataVO = action.abTestDataVO
                        )
                    }
                is ResponseStripBannerWhenFirstDepositSucceedAction -> {
                    // Has the same effect on state as UpdateTradeHomeUserStripBannerAction: the
                    // banner is simply replaced.
                    return currentState.update { superState ->
                        superState.copy(
                            stripBannerVO = action.stripBannerVO
                        )
                    }
                }
                is ResponseTradeHomeUpcomingListingAction -> {
                    // Replaces the upcoming listings in full.
                    return currentState.update { superState ->
                        superState.copy(
                            upcomingListings = action.upcomingListings
                        )
                    }
                }
                is TradeHomeSelectTabSuccessAction -> {
                    // Only selectedTab is stored; the rest of the loaded state is carried over by
                    // copy.
                    return currentState.update { superState ->
                        superState.copy(
                            selectedTab = action.selectedTab
                        )
                    }
                }
                is TradeHomeClickListTabItemAction -> {
                    // Unlike the other branches, this returns a different state type. It wraps the
                    // unwrapped loaded state together with the clicked tab instead of copying
                    // fields.
                    return currentState.update { superState ->
                        TradeHomeListTabSelectedState(
                            action.tab,
                            superState,
                        )
                    }
                }
                is UpdateTradeHomeUserStripBannerAction -> {
                    return currentState.update { superState ->
                        superState.copy(
                            stripBannerVO = action.stripBannerVO
                        )
                    }
                }

                is CloseUserStripBannerAction -> {
                    // Closing the banner stores UserStripBannerVO.empty instead of null, so the
                    // field always holds a value.
                    return currentState.update { superState ->
                        superState.copy(
                            stripBannerVO = UserStripBannerVO.empty
                        )
                    }
                }

                is TradeHomeFlashPositionAirdropEventJoinLoadingAction -> {
                    // Marks the join request as in flight; the airdrop data itself is left alone.
                    return currentState.update { superState ->
                        superState.copy(
                            flashPositionAirdropRequestJoinStatus = ApiResponseStatus.Loading
                        )
                    }
                }

                is TradeHomeFlashPositionAirdropEventJoinSuccessAction -> {
                    // On success, the state stores the airdrop returned by the join, forces the
                    // card open and records Success, all in one copy.
                    return currentState.update { superState ->
                        superState.copy(
                            flashPositionAirdrop = action.flashPositionAirdrop,
                            isFlashPositionAirdropCardExpanded = true,
                            flashPositionAirdropRequestJoinStatus = ApiResponseStatus.Success
                        )
                    }
                }

                is TradeHomeFlashPositionAirdropEventJoinFailureAction -> {
                    // On failure, only the status changes; the previous airdrop and card expansion
                    // stay as they were.
                    return currentState.update { superState ->
                        superState.copy(
                            flashPositionAirdropRequestJoinStatus = ApiResponseStatus.Failure
                        )
                    }
                }
                else -> Unit
            }
        }
        // Reached for non-trade-home actions and for the else branch; every handled branch has
        // already returned.
        return currentState
    }
    /**
     * Gives each branch a TradeHomeListLoadedState to copy from. A loaded state is passed in
     * directly. An action-result state is unwrapped to its baseState, so the wrapper is not part
     * of the result. Any other state is returned untouched without calling block.
     */
    private fun TradeHomeState.update(block: (superState: TradeHomeListLoadedState) -> TradeHomeState): TradeHomeState {
        return when (this) {
            is TradeHomeListLoadedState ->
                block(this)
            is TradeHomeActionResultState ->
                block(this.baseState)
            else -> this
        }
    }
}
