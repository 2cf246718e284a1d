/*
 * Callback contract for the close preview: three user actions, taking nothing, a CloseVO, or a
 * position id with a symbol.
 */
package com.fenrolix.android.prex.presentations.ui.close.preview

import com.fenrolix.android.entities.close.CloseVO

interface ClosePreviewUserAction {
    fun clickPositionClosePosition()

    fun showClosePositionPageView(
        closePosition: CloseVO,
    )

    fun navigatePositionPartialClose(
        positionId: String,
        symbol: String,
    )
}
