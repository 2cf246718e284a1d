/*
 * Singleton state showing a completed average-cost update; it holds no fields.
 */
package com.fenrolix.order.domain.averageCost

data object AverageCostUpdateSuccessState: AverageCostState()
