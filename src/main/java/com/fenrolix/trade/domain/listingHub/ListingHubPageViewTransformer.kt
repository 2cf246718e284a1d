/*
 * Builds one flow per page-view action, with ListingHubPageViewFlow as its body and two error
 * layers: catchAndHandleThrowable first, then a catch that logs through
 * ListingHubPageViewErrorHandler.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ListingHubPageViewTransformer(private val analyticsHelper: AnalyticsHelper) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // The cast relies on the upstream filter; it runs before the flow exists, so a
        // ClassCastException escapes both catch layers.
        return flow(ListingHubPageViewFlow(analyticsHelper, action as ListingHubPageViewAction))
            .catchAndHandleThrowable(ListingHubPageViewCatch())
            .catch(ListingHubPageViewErrorHandler(action))
    }
}
