/*
 * Shows the add-position preview sheet in Compose light and dark previews, filled with
 * AddPositionPreviewSheetRO.preview. It also defines text-only button content, so the sheet's
 * confirm label lives in one shared value.
 */
package com.fenrolix.order.presentation.addPosition.preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

// Button content for the confirm button of the add-position preview sheet.
internal val AddPositionPreviewPlaceOrderContent: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(text = "Place order")
}

@Composable
@PreviewLightDark
private fun AddPositionPreviewSheetPreview() {
    AddPositionPreviewSheet(
        modifier =
            Modifier
                .fillMaxWidth(),
        ro = AddPositionPreviewSheetRO.preview,
        userAction =
            object : AddPositionPreviewSheetUserAction {
                // These callbacks are left empty, so confirm, dismiss and visibility events do
                // nothing and the sheet can render in the preview with no view model behind it.
                override fun onConfirmClick() {}

                override fun onSheetDismissed() {}

                override fun onSheetVisible() {}
            },
    )
}
