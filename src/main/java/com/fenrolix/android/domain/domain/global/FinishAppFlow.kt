/*
 * Narrows an upstream action flow to FinishAppAction values by collecting it through a new
 * FinishAppFilter each time.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FinishAppFlow(private val upstream: Flow<Action>): Flow<Action> {

  override suspend fun collect(collector: FlowCollector<Action>) {
    upstream.collect(FinishAppFilter(collector))
  }
}
