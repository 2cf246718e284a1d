/*
 * Passes on only the connection-success actions from a stream of actions, dropping every other
 * one.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionSuccessFilterFlow(
  private val upstream: Flow<Action>,
): Flow<WebSocketConnectionSuccessAction> {
  /**
   * Every collect re-collects upstream; matches keep their upstream order.
   */
  override suspend fun collect(collector: FlowCollector<WebSocketConnectionSuccessAction>) {
    upstream.collect {
      if(it is WebSocketConnectionSuccessAction) {
        collector.emit(it)
      }
    }
  }
}
