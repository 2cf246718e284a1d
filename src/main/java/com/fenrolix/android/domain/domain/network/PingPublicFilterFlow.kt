/*
 * Keeps only the public-domain ping actions from a stream of actions and drops the rest.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PingPublicFilterFlow(
  private val upstream: Flow<Action>,
) : Flow<PingPublicDomainAction> {
  /**
   * Each collect re-runs upstream and forwards matches in order.
   */
  override suspend fun collect(collector: FlowCollector<PingPublicDomainAction>) {
    upstream.collect {
      if (it is PingPublicDomainAction) {
        collector.emit(it)
      }
    }
  }
}
