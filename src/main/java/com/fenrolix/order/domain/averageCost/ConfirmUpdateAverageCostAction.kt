/*
 * Action asking to set a new average cost for a symbol and currency, held as text.
 */
package com.fenrolix.order.domain.averageCost

data class ConfirmUpdateAverageCostAction(val symbol: String, val currency: String, val newAverageCost: String): AverageCostAction()
