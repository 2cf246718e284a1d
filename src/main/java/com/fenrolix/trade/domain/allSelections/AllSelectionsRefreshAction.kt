/*
 * Carries the user id, product type and optional selection; the reducer reads none of them.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.trade.SelectionType

data class AllSelectionsRefreshAction(
    val userId: Long,
    val productType: ProductType,
    val selectionType: SelectionType?,
) : AllSelectionsAction()
