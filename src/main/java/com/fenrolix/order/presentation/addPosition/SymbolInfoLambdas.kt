package com.fenrolix.order.presentation.addPosition

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Preview of [AddPositionSymbolInfo].
 */
internal val addPositionSymbolInfoPreview: @Composable () -> Unit = {
    AddPositionSymbolInfo(
        Modifier.fillMaxWidth(),
        AddPositionSymbolInfoRO.preview,
    )
}
