/*
 * Handles a spot preview sheet's lifecycle events and exposes its confirm button's own handler.
 */
package com.fenrolix.order.presentation.holding.spot.preview

interface SpotPreviewSheetUserAction {
    val confirmButtonUserAction: PreviewConfirmButtonUserAction
    fun onSheetVisible()
    fun onSheetDismissed()
    fun onSheetDisposed()
}
