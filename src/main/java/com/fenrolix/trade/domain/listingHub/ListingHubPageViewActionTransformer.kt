/*
 * Narrows the action stream to page-view actions and maps each one to an analytics flow built by
 * ListingHubPageViewTransformer.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

class ListingHubPageViewActionTransformer(
    private val analyticsHelper: AnalyticsHelper,
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(upstream: Flow<Action>): Flow<Action> {
        // flatMapMerge runs the inner flows concurrently, so one slow call does not delay later
        // ones.
        return ListingHubPageViewFilterFlow(upstream)
            .flatMapMerge(transform = ListingHubPageViewTransformer(analyticsHelper))
    }
}
