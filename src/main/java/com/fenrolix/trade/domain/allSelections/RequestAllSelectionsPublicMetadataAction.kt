/*
 * Action carrying a user id and product type, plus an optional initial selection, sorting type and
 * sorting order.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.trade.entities.TradeSortingOrderVO
import com.fenrolix.trade.entities.TradeSortingTypeVO

/**
 * The three init fields default to null, so callers may pass only userId and productType.
 */
data class RequestAllSelectionsPublicMetadataAction(
	val userId: Long,
	val productType: ProductType,
	val initSelection: SelectionType? = null,
	val initSortingType: TradeSortingTypeVO? = null,
	val initSortingOrder: TradeSortingOrderVO? = null,
) : AllSelectionsAction()
