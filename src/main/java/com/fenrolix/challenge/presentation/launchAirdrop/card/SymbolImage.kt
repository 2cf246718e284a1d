/*
 * Loads an SVG from the image string into an 80dp image ringed by a 2dp circular gold gradient
 * border. The gradient brush is built once at file level and shared by every call.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexAsyncSvgImage

/**
 * The eight stops are spread evenly from left to right, and with no explicit start or end the
 * gradient spans the full width of the drawn border.
 */
private val SymbolImageGradient = Brush.horizontalGradient(
    colors = listOf(
        Color(0xFFFFFFFF),
        Color(0xFFE8C080),
        Color(0xFFF3DEBC),
        Color(0xFFE8C080),
        Color(0xFFE8C080),
        Color(0xFFBC9457),
        Color(0xFFE8C080),
        Color(0xFF9C7438),
    )
)

@Composable
internal fun GoldStrokeSymbolImage(
    image: String,
) {
    PrexAsyncSvgImage(
        model = image,
        modifier = Modifier
            .size(80.dp)
            .border(width = 2.dp, brush = SymbolImageGradient, shape = CircleShape),
    )
}
