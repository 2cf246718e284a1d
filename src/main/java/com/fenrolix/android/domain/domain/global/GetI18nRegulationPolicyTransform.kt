/*
 * Builds the flow for GetI18nRegulationPolicyAction: collecting it runs
 * I18nRegulationPolicyCollector against the processor, hands HTTP errors to
 * I18nRegulationPolicyErrorHandler through catchHttpError, and logs anything else with
 * GetI18nRegulationPolicyCatch.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class GetI18nRegulationPolicyTransform(
  private val processor: GlobalActionProcessor,
) {
  
  fun transform(action: Action): Flow<Action> {
    // The cast throws to the caller at transform time if another action type is passed, and the
    // cast value is used only in the error log.
    val action = action as GetI18nRegulationPolicyAction
    return flow<Action> { I18nRegulationPolicyCollector(processor)(this) }
      .let { highOrderFlow: Flow<Action> ->
        // The remaining error-handling options keep their defaults
        with(processor) {
          // Because catchHttpError sits upstream of the final catch, only the errors it lets
          // through reach the logging handler.
          highOrderFlow.catchHttpError { I18nRegulationPolicyErrorHandler()(this, it) }
        }
      }
      .catch(GetI18nRegulationPolicyCatch(action)::invoke)
  }
}
