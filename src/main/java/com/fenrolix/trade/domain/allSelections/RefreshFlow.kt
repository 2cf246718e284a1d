/*
 * Expands one refresh action into three request actions, emitted in this order: public metadata,
 * then private metadata, then upcoming listings.
 */
package com.fenrolix.trade.domain.allSelections

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AllSelectionsAction>.refreshFlow(action: AllSelectionsRefreshAction) {
    // Only this first request carries data from the refresh action, and its selectionType is
    // passed on as initSelection.
    emit(
        RequestAllSelectionsPublicMetadataAction(
            userId = action.userId,
            productType = action.productType,
            initSelection = action.selectionType
        )
    )
    emit(RequestAllSelectionsPrivateMetadataAction)
    emit(RequestAllSelectionsUpcomingListingAction)
}
