/*
 * Wraps the new-listing terms click in a cold flow that runs orderNewListingTcClick when it is
 * collected.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun transformOrderNewListingTcClickAction(
    orderActionProcessor: OrderActionProcessor,
    action: OrderNewListingTcClickAction,
): Flow<Action> {
    return flow<Action> {
        orderNewListingTcClick(
            processor = orderActionProcessor,
            action = action,
        )
    }.catchAndHandleThrowable {
        // Throwables from the body go to orderNewListingTcClickError, which receives the caught
        // throwable as it.
        orderNewListingTcClickError(it)
    }
}
