package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.ErrorAction

/**
 * network Error 시 해당 action을 dispatch하는 함수
 */
internal inline fun CloseActionProcessor.handleRequestPositionInfoError(e: HttpResponseException) {
  // A null exception message falls back to "Unknown Error".
  dispatcher.dispatch(ErrorAction(e.message ?: "Unknown Error"))
}
