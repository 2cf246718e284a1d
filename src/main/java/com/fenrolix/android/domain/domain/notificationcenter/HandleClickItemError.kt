/*
 * Error handler for item clicks that ignores the HTTP exception and emits no actions.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleClickItemError(exception: HttpResponseException) {
    // do nothing
}
