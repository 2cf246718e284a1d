/*
 * Narrows a stream of actions to only the connection-failed ones, dropping all others.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionFailedFilterFlow(
  private val upstream: Flow<Action>,
) : Flow<WebSocketConnectionFailedAction> {
  /**
   * Each call collects upstream afresh; matches keep upstream order.
   */
  override suspend fun collect(collector: FlowCollector<WebSocketConnectionFailedAction>) {
    upstream.collect {
      if (it is WebSocketConnectionFailedAction) {
        collector.emit(it)
      }
    }
  }
}
