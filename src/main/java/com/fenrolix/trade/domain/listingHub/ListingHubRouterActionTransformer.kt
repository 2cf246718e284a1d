/*
 * Applies filterListingHubRouterActions to the stream and maps each surviving action to a flow
 * from ListingHubRouterTransformer holding the CommonRouter, running those flows concurrently.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.CommonRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

class ListingHubRouterActionTransformer(
    private val commonRouter: CommonRouter,
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(upstream: Flow<Action>): Flow<Action> {
        return upstream.filterListingHubRouterActions()
            .flatMapMerge(transform = ListingHubRouterTransformer(commonRouter))
    }
}
