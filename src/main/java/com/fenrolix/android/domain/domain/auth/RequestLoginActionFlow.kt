/*
 * Narrows a Flow of actions to RequestLoginAction. Each collect runs the upstream through a
 * RequestLoginActionFilter around the caller's collector, so the upstream is collected again on
 * every call.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestLoginActionFlow(
  private val upstream: Flow<Action>,
) : Flow<RequestLoginAction> {

  override suspend fun collect(collector: FlowCollector<RequestLoginAction>) {
    upstream.collect(
      RequestLoginActionFilter(collector),
    )
  }
}
