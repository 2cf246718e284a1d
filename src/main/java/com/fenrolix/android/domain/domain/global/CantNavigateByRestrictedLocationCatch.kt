/*
 * Logs an error raised while processing the stored action to standard output and emits nothing, so
 * the failed flow just ends.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class CantNavigateByRestrictedLocationCatch(private val action: Action) {

  operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
    println("[Redux] Uncaught exception: $e while processing $action")
  }
}
