/*
 * Turns an HTTP failure of the position feed request into one fixed failure action.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.onRequestPositionFeedError(e: HttpResponseException) {
    // The exception's details are not passed on, so every failure looks the same.
    emit(RequestPositionFeedFailureAction)
}
