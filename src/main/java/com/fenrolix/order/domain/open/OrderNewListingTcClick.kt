/*
 * Opens the earn page's challenge tab, passing the competition's url as the tab argument.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.orderNewListingTcClick(
    processor: OrderActionProcessor,
    action: OrderNewListingTcClickAction
) {
    processor.orderRouter.navigateToEarnPageChallengeTab(tab = action.newListingTcVO.url)
}
