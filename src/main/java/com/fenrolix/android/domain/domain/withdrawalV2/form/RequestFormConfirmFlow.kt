/*
 * A cold flow that restricts an upstream Flow<Any> to form-confirm actions by collecting it
 * through RequestFormConfirmFilter.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestFormConfirmFlow(private val upstream: Flow<Any>) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    upstream.collect(RequestFormConfirmFilter(collector))
  }
}
