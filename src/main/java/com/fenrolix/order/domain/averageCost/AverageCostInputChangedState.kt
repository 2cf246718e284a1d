/*
 * Holds the input string exactly as taken from AverageCostInputChangedAction, with no validation.
 */
package com.fenrolix.order.domain.averageCost

data class AverageCostInputChangedState(val input: String): AverageCostState()
