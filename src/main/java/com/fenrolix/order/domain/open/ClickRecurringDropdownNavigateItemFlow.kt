/*
 * Sends the user to the recurring list page for the action's currency name; nothing is emitted to
 * the collector.
 */
package com.fenrolix.order.domain.open

import kotlinx.coroutines.flow.FlowCollector

class ClickRecurringDropdownNavigateItemFlow(
	private val processor: OrderActionProcessor,
	private val action: ClickRecurringNavigateDropdownItemAction,
) {
	suspend operator fun invoke(collector: FlowCollector<OrderAction>) {
		processor.orderRouter.navigateToRecurringListPage(action.currencyName)
	}
}
