package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is emitted, so an HTTP error never updates hasNew.
 */
internal suspend fun FlowCollector<Action>.handleNotificationHasNewError(e: HttpResponseException) {
    // The error is ignored.
}
