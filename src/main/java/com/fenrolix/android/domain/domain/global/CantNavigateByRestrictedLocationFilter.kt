/*
 * Wraps a downstream collector and passes on only CantNavigateByRestrictedLocationAction values,
 * so every other action is dropped without notice.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.domain.domain.navigation.CantNavigateByRestrictedLocationAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class CantNavigateByRestrictedLocationFilter(
  private val collector: FlowCollector<Action>
): FlowCollector<Action> {

  override suspend fun emit(value: Action) {
    // Actions that don't match return without emitting, so downstream can see fewer items than
    // upstream produced.
    if (value is CantNavigateByRestrictedLocationAction) {
      collector.emit(value)
    }
  }
}
