/*
 * Singleton state marking an average-cost update as still in progress.
 */
package com.fenrolix.order.domain.averageCost

data object AverageCostUpdateInProgressState: AverageCostState()
