/*
 * Exposes only the ListingHubClickTCLearnMoreAction items of an action stream by delegating all
 * collection to the filtered flow.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

class ClickTcLearnMoreFlow(private val flow: Flow<Action>) : Flow<Action> by (flow.filterIsInstance<ListingHubClickTCLearnMoreAction>())
