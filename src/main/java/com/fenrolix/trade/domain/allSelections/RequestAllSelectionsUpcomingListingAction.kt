/*
 * Fieldless singleton action; as a data object it has one shared instance.
 */
package com.fenrolix.trade.domain.allSelections

data object RequestAllSelectionsUpcomingListingAction : AllSelectionsAction()
