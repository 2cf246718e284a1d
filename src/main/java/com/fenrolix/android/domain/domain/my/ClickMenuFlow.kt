/*
 * Exposes an untyped upstream as a Flow of Action that carries only MyPageClickMenuAction items.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters the upstream action stream down to [MyPageClickMenuAction]
 * emissions.
 */
class ClickMenuFlow(private val upstream: Flow<Any>) : Flow<Action> {
  override suspend fun collect(collector: FlowCollector<Action>) {
    // Upstream runs only while this flow is collected; items that do not match are dropped and
    // errors propagate.
    upstream.collect { action ->
      if (action is MyPageClickMenuAction) collector.emit(action)
    }
  }
}
