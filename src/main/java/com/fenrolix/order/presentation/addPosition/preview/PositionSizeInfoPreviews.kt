/*
 * Shows PositionSizeInfo at full width in light and dark Compose previews, with its content taken
 * from the ready-made PositionSizeInfoRO.preview data.
 */
package com.fenrolix.order.presentation.addPosition.preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

@Composable
@PreviewLightDark
private fun PositionSizeInfoPreview() {
    PositionSizeInfo(
        modifier =
            Modifier
                .fillMaxWidth(),
        ro = PositionSizeInfoRO.preview,
    )
}
