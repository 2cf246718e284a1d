/*
 * Turns one learn-more click action into a flow of follow-up actions from clickTcLearnMoreBlock,
 * sending any failure to clickTcLearnMoreErrorHandler.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.navigation.CommonRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ClickTcLearnMoreLambda (
    private val commonRouter: CommonRouter,
) : suspend (Action) -> Flow<Action> {
    /**
     * The cast runs before the flow is built, so passing any other action type throws here,
     * outside both catch operators.
     */
    override suspend operator fun invoke(action: Action): Flow<Action> = (action as ListingHubClickTCLearnMoreAction).run {
        flow(
            clickTcLearnMoreBlock(commonRouter, this)
        )
            .catchAndHandleThrowable(clickTcLearnMoreErrorHandler())
            .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
    }
}
