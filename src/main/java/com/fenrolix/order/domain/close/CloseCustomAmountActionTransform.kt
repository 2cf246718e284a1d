/*
 * Wraps the custom-amount click handler in a flow of actions; any exception is printed and
 * swallowed, so the flow just ends.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun CloseActionProcessor.closeCustomAmountActionTransform(action: Action): Flow<Action> {
	// The handler receives this flow's collector, so it can emit actions into it; a wrong action
	// type fails the cast and is caught below.
	return flow<Action> { closeCustomAmountClick(this, action as CloseCustomAmountClickAction) }
		.catch { t -> println("[Redux] Uncaught exception: $t while processing $action") }
}
