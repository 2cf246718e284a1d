/*
 * Singleton action reporting that an average-cost update succeeded, with no data.
 */
package com.fenrolix.order.domain.averageCost

data object AverageCostUpdateSuccessAction: AverageCostAction()
