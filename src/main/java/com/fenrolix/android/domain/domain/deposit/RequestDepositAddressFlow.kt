package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Requests the deposit address for [action] inside its own coroutine scope and emits
 * the resulting actions to [collector].
 */
internal suspend fun DepositActionProcessor.requestDepositAddressFlow(
  action: RequestDepositAddressAction,
  collector: FlowCollector<Action>,
) {
  // coroutineScope returns only after both async requests finish; if one throws, the other is
  // cancelled and the exception reaches the caller.
  coroutineScope {
    requestDepositAddressScope(this@requestDepositAddressFlow, action, collector)
  }
}
