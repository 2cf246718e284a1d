/*
 * Maps an HTTP failure to a SearchErrorAction that carries the response status and message, and
 * emits it on the collector.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Action>.`RequestPublicMetadataHttpErrorHandler`(
    reason: HttpResponseException,
) {
    emit(
        SearchErrorAction(
            reason.status,
            reason.message
        )
    )
}
