/*
 * Data-less singleton state, never returned by any of the reducers below.
 */
package com.fenrolix.order.domain.averageCost

data object AverageCostInitState: AverageCostState()
