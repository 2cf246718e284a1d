/*
 * Callbacks the preview sheet calls when it is shown, dismissed or confirmed.
 */
package com.fenrolix.order.presentation.addPosition.preview

interface AddPositionPreviewSheetUserAction {

    fun onSheetVisible()

    fun onSheetDismissed()

    fun onConfirmClick()
}
