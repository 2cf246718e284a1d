/*
 * For a matching action, returns a cold flow that runs ClickRecurringDropdownNavigateItemFlow with
 * processor when collected; any other input throws instead of yielding a flow.
 */
package com.fenrolix.order.domain.open

import kotlinx.coroutines.flow.flow

// Turns a ClickRecurringNavigateDropdownItemAction into its flow.
internal class ClickRecurringNavigateDropdownItemAutoCast(
    private val processor: OrderActionProcessor
) : suspend (Any?) -> Any {

    override suspend fun invoke(input: Any?): Any =
        when (val action = input) {
            is ClickRecurringNavigateDropdownItemAction -> {
                // Typed as OrderAction, so only order actions can be emitted here.
                flow<OrderAction> {
                    ClickRecurringDropdownNavigateItemFlow(processor, action)(this)
                }
            }

            else -> {
                throw IllegalArgumentException("Action type mismatch")
            }
        }
}
