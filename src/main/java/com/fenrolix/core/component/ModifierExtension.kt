package com.fenrolix.core.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.focus.onFocusEvent
import com.fenrolix.core.theme.NavBarHeight
import kotlinx.coroutines.launch

/**
 * Leaves room at the bottom for the main bottom navigation bar.
 */
fun Modifier.bottomNavigationPadding(): Modifier = padding(bottom = NavBarHeight)

/**
 * Scrolls the nearest scrollable parent so this element is fully visible whenever it gains focus,
 * e.g. a text field that the keyboard would otherwise cover.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.bringIntoViewWhenFocused(): Modifier = composed {
    val requester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    bringIntoViewRequester(requester)
        .onFocusEvent { state ->
            if (state.isFocused) {
                scope.launch { requester.bringIntoView() }
            }
        }
}

/**
 * Draws a soft glow of color, width wide, around the element's bounds, behind its content.
 */
fun Modifier.backgroundGlowEffect(width: Dp, color: Color): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            this.color = Color.Transparent.toArgb()
            setShadowLayer(width.toPx(), 0f, 0f, color.toArgb())
        }
        canvas.drawRect(0f, 0f, size.width, size.height, paint)
    }
}
