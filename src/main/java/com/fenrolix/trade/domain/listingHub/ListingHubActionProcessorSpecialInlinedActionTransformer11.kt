/*
 * Maps a stream of actions to a merged stream of follow-up actions. The input is wrapped in
 * ListingHubActionProcessorSpecialInlinedActionTransformer11Flow, and each element it yields
 * becomes an inner flow through the Transform class. flatMapMerge then collects those inner flows
 * concurrently and interleaves their output.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

/**
 * flatMapMerge is marked FlowPreview in kotlinx.coroutines, so this opt-in is needed to call it.
 */
@OptIn(FlowPreview::class)
class ListingHubActionProcessorSpecialInlinedActionTransformer11(
    private val analyticsHelper: AnalyticsHelper,
) : (Flow<Action>) -> Flow<Action> {
    override operator fun invoke(
        flow: Flow<Action>,
    ): Flow<Action> = ListingHubActionProcessorSpecialInlinedActionTransformer11Flow(
        thisUnsafeTransform = flow,
    )
        .flatMapMerge(
            transform =
                ListingHubActionProcessorSpecialInlinedActionTransformer11Transform(
                    analyticsHelper = analyticsHelper,
                ),
        )
}
