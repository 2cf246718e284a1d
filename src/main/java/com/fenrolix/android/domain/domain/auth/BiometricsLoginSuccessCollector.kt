/*
 * After a successful biometric login, hands the collector and the action's extend-session flag to
 * the processor, which emits the post-login actions.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricsLoginSuccessCollector(
  private val processor: AuthActionProcessor,
  private val action: BiometricsLoginSuccessAction,
) {
  suspend operator fun invoke(collector: FlowCollector<Action>) {
    processor.emitActionsAfterLogin(
      flowableCollector = collector,
      isExtendSession = action.isExtendSession,
    )
  }
}
