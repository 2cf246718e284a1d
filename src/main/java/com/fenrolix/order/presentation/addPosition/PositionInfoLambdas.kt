package com.fenrolix.order.presentation.addPosition

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Preview of [AddPositionInfo].
 */
internal val addPositionInfoPreview: @Composable () -> Unit = {
    AddPositionInfo(
        Modifier.fillMaxWidth(),
        AddPositionInfoRO.preview,
    )
}
