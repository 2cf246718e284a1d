/*
 * Logs a metadata-request exception as a warning under the Search tag, without emitting anything
 * to the collector.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Action>.`RequestPublicMetadataErrorLogger`(e: Throwable) {
    Logger.w("Search", "requestPublicMetadata exception ${e.message}")
}
