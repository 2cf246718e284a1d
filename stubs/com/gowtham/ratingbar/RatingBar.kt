// Stand-in for the gowtham compose rating bar (com.gowtham.ratingbar is not served): a row of stars set by tapping or dragging.
package com.gowtham.ratingbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    numOfStars: Int = 5,
    size: Dp = 32.dp,
    spaceBetween: Dp = 6.dp,
    style: RatingBarStyle,
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    val currentValue by rememberUpdatedState(value)
    val onChange by rememberUpdatedState(onValueChange)
    val onChanged by rememberUpdatedState(onRatingChanged)
    val density = LocalDensity.current
    val stepPx = with(density) { (size + spaceBetween).toPx() }

    fun ratingAt(x: Float): Float = ceil(x / stepPx).coerceIn(0f, numOfStars.toFloat())

    Row(
        modifier = modifier
            .pointerInput(numOfStars, stepPx) {
                detectTapGestures { offset ->
                    val rating = ratingAt(offset.x)
                    onChange(rating)
                    onChanged(rating)
                }
            }
            .pointerInput(numOfStars, stepPx) {
                detectHorizontalDragGestures(
                    onDragEnd = { onChanged(currentValue) },
                    onHorizontalDrag = { change, _ -> onChange(ratingAt(change.position.x)) },
                )
            },
        horizontalArrangement = Arrangement.spacedBy(spaceBetween),
    ) {
        for (index in 1..numOfStars) {
            Canvas(modifier = Modifier.size(size)) {
                val star = starPath(this.size.minDimension)
                if (value >= index) drawPath(star, style.activeColor)
                if (style is RatingBarStyle.Stroke) {
                    drawPath(star, if (value >= index) style.activeColor else style.strokeColor, style = Stroke(width = style.width))
                }
            }
        }
    }
}

private fun starPath(size: Float): Path {
    val center = Offset(size / 2, size / 2)
    val outer = size / 2
    val inner = outer * 0.45f
    return Path().apply {
        for (point in 0 until 10) {
            val radius = if (point % 2 == 0) outer else inner
            val angle = -PI / 2 + point * PI / 5
            val x = center.x + (radius * cos(angle)).toFloat()
            val y = center.y + (radius * sin(angle)).toFloat()
            if (point == 0) moveTo(x, y) else lineTo(x, y)
        }
        close()
    }
}
