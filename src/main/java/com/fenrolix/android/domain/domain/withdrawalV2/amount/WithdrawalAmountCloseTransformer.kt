/*
 * Builds a cold flow that invokes the unsubscriber for one WithdrawalAmountCloseAction and prints
 * any exception rather than propagating it.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class WithdrawalAmountCloseTransformer(private val processor: WithdrawalAmountActionProcessor) {

  /**
   * The unsubscriber receives this flow's collector, so whatever it emits goes downstream; a
   * failed cast is caught and printed.
   */
  operator fun invoke(action: Action): Flow<Action> =
      flow<Action> { WithdrawalAmountCloseUnsubscriber(processor, action as WithdrawalAmountCloseAction)(this) }
          .catch(WithdrawalAmountCloseErrorLogger(action)::invoke)
}
