/*
 * Maps listing hub actions onto state. Initialize builds an empty ListingHubLoadedState, and each
 * response action copies its fields into an already loaded state. Responses that arrive before
 * initialization are dropped, since update leaves any non-loaded state untouched. Request and UI
 * actions fall through to else and leave the state as it is.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class ListingHubReducer: Reducer<ListingHubState> {
    override fun reduce(
        state: ListingHubState,
        action: Action
    ): ListingHubState {
        val currentState = state
        // Actions outside ListingHubAction skip the when and return the state unchanged.
        if (action is ListingHubAction) {
            return when (action) {
                //region actions
                is ListingHubInitializeAction -> ListingHubLoadedState()
                is ResponseListingHubPublicFlowAction -> currentState.update {
                    // Flow fields are replaced wholesale, while metadata and competition fields
                    // stay as they were.
                    it.copy(
                        pSwaps = action.pSwaps,
                        spots = action.spots,
                        newlyListedPSwap = action.newlyAddedPSwap,
                        newlyListedSpot = action.newlyAddedSpot
                    )
                }
                //endregion

                is ResponseListingHubPublicMetadataAction -> currentState.update {
                    it.copy(
                        instruments = action.instruments,
                        upcomingListings = action.upcomingListings,
                        launchAirdrops = action.launchAirdrops
                    )
                }

                is ResponseListingHubTcListAction -> currentState.update {
                    // Replaces only the competition, keeping the flows and metadata.
                    it.copy(competitionVO = action.competitionVO)
                }
                else -> currentState
            }
        }
        return currentState
    }

    // Applies the block only when the state is already loaded; otherwise the state is kept as is.
    private fun ListingHubState.update(block: (ListingHubLoadedState) -> ListingHubState): ListingHubState =
        if (this is ListingHubLoadedState) block(this) else this
}
