package com.fenrolix.android.prex.ext

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Debugging Modifier to display rectangle when a composable recomposes.
 */
fun Modifier.recomposeHighlighter(): Modifier = this.then(recomposeModifier)

private val recomposeModifier = Modifier.composed(
    inspectorInfo = debugInspectorInfo { name = "recomposeHighlighter" },
) {
    // A plain array, not state, so counting recompositions never triggers another recomposition.
    val totalCompositions = remember { arrayOf(0L) }.also { it[0]++ }

    val totalCompositionsAtLastTimeout = remember { mutableStateOf(0L) }

    // Each recomposition restarts this 3 s timer. After 3 s with no recomposition, the baseline
    // catches up, recomps drops to 0 and the highlight disappears.
    LaunchedEffect(totalCompositions[0]) {
        delay(3000)
        totalCompositionsAtLastTimeout.value = totalCompositions[0]
    }

    // Keyed on the current count, so this is rebuilt on every recomposition, which redraws the
    // highlight. Drawing reads the current counts each time.
    val modifier = remember(totalCompositions[0]) {
        Modifier.drawWithCache {
            onDrawWithContent {
                drawContent()
                val recomps = totalCompositions[0] - totalCompositionsAtLastTimeout.value
                if (size.minDimension <= 0 || recomps <= 0) return@onDrawWithContent

                // Stroke width in pixels
                val (color, strokeWidthPx) = when (recomps) {
                    1L -> Color.Blue to 1.0f
                    // For example, 5 recompositions give a lerp fraction of 0.04 and a 5 dp
                    // stroke. Red is fully reached at 101.
                    2L -> Color.Green to 2.dp.toPx()
                    else -> lerp(Color.Yellow.copy(alpha = 0.8f), Color.Red.copy(alpha = 0.5f), minOf(1f, (recomps - 1) / 100f)) to recomps.toInt().dp.toPx()
                }

                val halfStrokeWidth = strokeWidthPx / 2

                // Calculate rectangle dimensions
                val topLeft = Offset(halfStrokeWidth, halfStrokeWidth)
                // Insetting by half the stroke keeps the outline inside the bounds.
                val rectSize = Size(size.width - strokeWidthPx, size.height - strokeWidthPx)

                // Determine drawing style based on whether the stroke width is too large
                val (finalTopLeft, finalSize, style) = if (strokeWidthPx * 2 > size.minDimension) {
                    // Use fill if the stroke is too thick to form a proper rectangle
                    Triple(Offset.Zero, size, Fill)
                } else {
                    // Use stroke if there's space for an outline
                    Triple(topLeft, rectSize, Stroke(width = strokeWidthPx))
                }

                // Draw the colored rectangle
                drawRect(
                    brush = SolidColor(color),
                    topLeft = finalTopLeft,
                    size = finalSize,
                    style = style,
                )
            }
        }
    }
    modifier
}
