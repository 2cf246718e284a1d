/*
 * Draws a small fixed-size rounded bar in the neutral4 theme color as a sheet handle.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

/**
 * 시트 핸들을 표시하는 컴포저블 함수
 */
@Composable
fun SheetHandle() {
    // The 1000 dp corner radius is more than half of the 5 dp height, so Compose clamps it and the
    // 36 by 5 dp bar becomes a pill with fully round ends.
    Box(
        Modifier
            .background(
                color = PrexTheme.color.neutral4,
                shape = RoundedCornerShape(1000.0.dp)
            )
            .size(36.dp, 5.dp)
    )
}
