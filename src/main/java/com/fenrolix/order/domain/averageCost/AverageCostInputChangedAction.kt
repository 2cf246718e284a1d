/*
 * Carries the raw text unparsed, which the reducer copies into AverageCostInputChangedState.
 */
package com.fenrolix.order.domain.averageCost

data class AverageCostInputChangedAction(val input: String): AverageCostAction ()
