/*
 * Adds a drawBehind layer that paints a rectangle the size of the modified element in a single
 * color. The rectangle is shifted by the given offsets and optionally blurred, so it appears under
 * the content as a shadow.
 */
package com.fenrolix.core.component

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.shadow(
    color: Color = Color.Transparent,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp
) = then(
    drawBehind {
        drawIntoCanvas {
            val paint = Paint().apply {
                asFrameworkPaint().apply {
                    // A zero radius leaves the paint without a mask filter, giving a hard-edged
                    // rectangle.
                    if (blurRadius != 0.dp) {
                        maskFilter = (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
                    }
                    this.color = color.toArgb()
                }
            }

            val offsetXPixel = offsetX.toPx()
            val offsetYPixel = offsetY.toPx()

            // For example, a 100×40 px element with offsetY = 4.dp at density 2 draws from (0, 8)
            // to (100, 48).
            it.drawRect(
                offsetXPixel,
                offsetYPixel,
                this.size.width + offsetXPixel,
                this.size.height + offsetYPixel,
                paint
            )
        }
    }
)
