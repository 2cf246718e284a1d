/*
 * Logs a failed private-metadata clear as a Search warning; no action is emitted, so the flow
 * completes.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.logClearPrivateMetadataError(e: Throwable) {
  Logger.w("Search", "clearPrivateMetadata exception ${e.message}")
}
