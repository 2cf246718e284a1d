/*
 * Receives an HttpResponseException with the collector and does nothing, so such an error produces
 * no action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class SideEffectAfterLogoutHttpErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException,
    ) {
        // do nothing.
    }
}
