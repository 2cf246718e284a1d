/*
 * Immutable CloseAction value that pairs a PriceType with a chart URL string.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.price.PriceType

data class TpSlChartPriceTypeChangeSuccessAction(
    val priceType: PriceType,
    val chartUrl: String
) : CloseAction()
