/*
 * Action carrying a symbol, currency and new average cost, all as strings.
 */
package com.fenrolix.order.domain.averageCost

internal data class ShowAverageCostPreviewAction(
    val symbol: String,
    val currency: String,
    val newAverageCost: String,
) : AverageCostAction()
