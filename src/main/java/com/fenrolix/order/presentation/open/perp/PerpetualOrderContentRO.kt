/*
 * Bundles the four render objects of the perpetual order screen (header, order body, leverage edit
 * sheet, preview sheet) into one value built from the controller state. empty combines each part's
 * own empty value.
 */
package com.fenrolix.order.presentation.open.perp

import com.fenrolix.order.presentation.open.perp.header.PerpOrderHeaderRO
import com.fenrolix.order.presentation.open.perp.leverage.LeverageEditSheetRO
import com.fenrolix.order.presentation.open.perp.preview.PerpOrderPreviewSheetRO

/**
 * 개략적으로, header와 body와 관련된 RO를 가지는 VO
 */

data class PerpetualOrderContentRO(
    val headerRO: PerpOrderHeaderRO,
    val orderContentRO: PerpOrderContentRO,
    val leverageEditSheetRO: LeverageEditSheetRO,
    val previewRO: PerpOrderPreviewSheetRO,
) {
    companion object {
        val empty = PerpetualOrderContentRO(
            headerRO = PerpOrderHeaderRO.empty,
            orderContentRO = PerpOrderContentRO.empty,
            leverageEditSheetRO = LeverageEditSheetRO.empty,
            previewRO = PerpOrderPreviewSheetRO.empty,
        )
    }
}
