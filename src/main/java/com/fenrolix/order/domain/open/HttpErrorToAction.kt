/*
 * Turns an HTTP failure into one ErrorAction emitted on the collector, so the exception's message
 * reaches the user as a visible error.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction

import kotlinx.coroutines.flow.FlowCollector

/**
 * http 에러를 user visible error 로 반환한다.
 */
internal class HttpErrorToAction {
  suspend operator fun FlowCollector<Action>.invoke(e: HttpResponseException) {
    // A null message falls back to a fixed text, so an error is always emitted.
    emit(ErrorAction(e.message ?: "Unknown Error"))
  }
}
