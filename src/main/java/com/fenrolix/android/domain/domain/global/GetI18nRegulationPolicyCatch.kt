/*
 * Logs an error raised while processing the stored action to standard output, and its
 * star-projected collector parameter accepts flows of any element type.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class GetI18nRegulationPolicyCatch(
  private val action: Action
){
  operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
    println("[Redux] Uncaught exception: $e while processing $action")
  }
}
