/*
 * Turns an HTTP failure from the order-result done step into one FeedActionFailureAction, which
 * wraps the exception unchanged.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ClickOrderResultDoneFailureFlow {
	suspend operator fun invoke(
		collector: FlowCollector<Action>,
		e: HttpResponseException,
	) {
		collector.emit(FeedActionFailureAction(e))
	}
}
