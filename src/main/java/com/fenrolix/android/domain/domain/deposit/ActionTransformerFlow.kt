package com.fenrolix.android.domain.domain.deposit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that keeps only [InitDepositAction] from the upstream flow
 * (see [ActionTransformerCollector]).
 */
internal class ActionTransformerFlow @PublishedApi internal constructor(
  private val flow: Flow<Any?>,
) : Flow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Each collect wraps the given collector anew, so the upstream flow runs once per collection.
    flow.collect(ActionTransformerCollector(collector))
  }
}
