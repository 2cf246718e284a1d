/*
 * Wraps the given HTTP failure in a FeedActionFailureAction and dispatches it; nothing goes to the
 * collector.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CloseActionProcessor.clickCloseResultShareOrDoneFailure(
  collector: FlowCollector<Action>,
  e: HttpResponseException
) {
  dispatcher.dispatch(FeedActionFailureAction(e))
}
