/*
 * Handles an HTTP failure of a favorite toggle by showing a detailed error popup; no action is
 * emitted.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.orderFavoriteClickError(
    processor: OrderActionProcessor,
    e: HttpResponseException
) {
    processor.messageHandler.showDetailErrorPopup(e)
}
