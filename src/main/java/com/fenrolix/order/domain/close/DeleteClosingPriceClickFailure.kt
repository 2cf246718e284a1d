/*
 * Takes an HTTP failure and returns at once, so no action, dispatch or message follows from it.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
internal suspend fun CloseActionProcessor.deleteClosingPriceClickFailure(
  collector: FlowCollector<Action>,
  e: HttpResponseException
) {
}
