/*
 * Emits the fixed point-request failure action, carrying no details of the error.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitUserPointFailure(collector: FlowCollector<Action>) {
  collector.emit(RequestUserPointFailureAction)
}
