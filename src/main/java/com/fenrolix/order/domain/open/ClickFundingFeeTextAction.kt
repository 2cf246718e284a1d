/*
 * Wraps the product type of a funding-fee text click as an OrderAction.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.ProductType

data class ClickFundingFeeTextAction(val productType: ProductType) : OrderAction()
