/*
 * Gathers the perpetual order screen's handlers for the header, the order content, the preview
 * sheet and the leverage edit sheet behind one interface. It also carries a callback for when the
 * screen's visibility changes.
 */
package com.fenrolix.order.presentation.open.perp

import com.fenrolix.order.presentation.open.perp.header.PerpOrderHeaderUserAction
import com.fenrolix.order.presentation.open.perp.leverage.LeverageEditSheetUserAction
import com.fenrolix.order.presentation.open.perp.preview.PerpPreviewSheetUserAction

interface PerpetualOrderContentUserAction {

    val headerUserAction: PerpOrderHeaderUserAction
    val orderContentUserAction: PerpOrderContentUserAction
    val previewUserAction: PerpPreviewSheetUserAction
    val leverageEditSheetUserAction: LeverageEditSheetUserAction
    fun onVisible(visible: Boolean)
}
