/*
 * Maps a connection-failed action to the processor's follow-up actions, logging any exception from
 * them instead of rethrowing.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

fun connectionFailedSideEffect(action: Action, processor: NetworkActionProcessor): Flow<Action> =
  (action as WebSocketConnectionFailedAction).let {
    flow<Action> {
      emitAll(processor.sideEffectAfterConnectionFailed())
    }.catch { e ->
      println("[Redux] Uncaught exception: $e while processing $action")
    }
  }
