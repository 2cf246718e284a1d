/*
 * Draws two kinds of progress UI. PrexHorizontalProgressBar fills a share of its container's width
 * with a brush, over a background colour, and clips both to one shape. Progress shows a fixed-size
 * circular spinner, centred in a box sized by the caller, and fades it in or out as visible
 * changes. The two share no state.
 */
package com.fenrolix.core.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.fenrolix.core.ext.noRippleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PrexHorizontalProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    shape: Shape = RectangleShape,
    progressBarColor: Brush,
    color: Color,
) {
    BoxWithConstraints(
        modifier = modifier
            .graphicsLayer {
                // Clipping is turned on with the given shape so that the background and the inner
                // fill box both follow the shape's outline.
                clip = true
                this.shape = shape
            }
            .background(
                color = color,
            ),
    ) {
        // The fill width is the container's width times progress, capped at 1: on a 200 dp bar,
        // 0.25 gives 50 dp and 1.5 gives the full 200 dp.
        Box(
            Modifier
                .width(maxWidth * progress.coerceAtMost(1f))
                .height(maxHeight)
                .background(
                    brush = progressBarColor,
                ),
        )
    }
}

@Composable
fun Progress(
    modifier: Modifier = Modifier,
    visible: Boolean,
) {
    // When visible turns false, the content stays on screen until the fade-out animation ends.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(
            modifier = modifier
                .noRippleClickable(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = PrexTheme.color.primaryBlue,
                strokeWidth = 3.dp,
            )
        }
    }
}
