package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is emitted for the failure, so collectors receive no action from it.
 */
class MonthlyEarnOpenClickErrorHandler {
	// HTTP errors while logging the click are ignored.
	suspend operator fun FlowCollector<in Action>.invoke(e: HttpResponseException) {
	}

}
