/*
 * Narrows a Flow of actions to AuthForSignUpAction. Each collect runs the upstream through an
 * AuthForSignUpActionFilter around the caller's collector, so the upstream is collected again on
 * every call.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AuthForSignUpActionFlow(
  private val upstream: Flow<Action>,
) : Flow<AuthForSignUpAction> {

  override suspend fun collect(collector: FlowCollector<AuthForSignUpAction>) {
    upstream.collect(
      AuthForSignUpActionFilter(collector),
    )
  }
}
