/*
 * Shows a full-width bottom sheet on the level-1 default background with 16dp horizontal padding,
 * passing it an empty content block; the private preview wraps an empty block in the position card
 * preview theme.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PositionAddPositionInfoSheet() {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(horizontal = 16.dp),
    ) {
    }
}

@Composable
private fun Preview() {
    PositionCardPreviewTheme {
    }
}
