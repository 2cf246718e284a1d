/*
 * Checks the input's type at run time and returns a cold flow for a matching action, typed only as
 * Any; clickManageHoldings runs only once that flow is collected, not during invoke.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.flow

// Turns a ClickManageHoldingsAction into its flow.
internal class ClickManageHoldingsAutoCast(
    private val processor: OrderActionProcessor
) : suspend (Any?) -> Any {

    override suspend fun invoke(input: Any?): Any =
        when (val action = input) {
            is ClickManageHoldingsAction -> {
                flow<Action> {
                    clickManageHoldings(processor, action)
                }
            }

            else -> {
                throw IllegalArgumentException("Action type mismatch")
            }
        }
}
