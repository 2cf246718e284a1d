/*
 * Data-less singleton action; the reducer map below has no entry for its class.
 */
package com.fenrolix.order.domain.averageCost

data object AverageCostClickDismissAction: AverageCostAction()
