/*
 * Receives the deposit-click collector and an HttpResponseException, and emits no action for it.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ClickDepositOnEarnPageErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {

    }
}
