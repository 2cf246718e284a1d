/*
 * Reports a failed view-all-positions request as a generic ErrorAction built from the exception's
 * message.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

class ClickViewAllPositionsFailureFlow {
	suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
		// A null message falls back to the literal "Unknown Error".
		collector.emit(ErrorAction(e.message ?: "Unknown Error"))
	}
}
