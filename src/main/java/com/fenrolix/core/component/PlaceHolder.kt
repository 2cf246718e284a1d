/*
 * Modifier extensions for loading placeholders. prexPlaceholder reads the device performance
 * profile from a composition local. It either uses the Accompanist shimmer placeholder in theme
 * neutral colors or, on low-end devices while visible, clips to the shape and paints a flat fill.
 * prexPlaceholderSize can be chained to give the placeholder a minimum area.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalPerformanceProfileHelper

/**
 * When disabled the receiver is returned unchanged, so the call can stay in a chain
 * unconditionally.
 */
fun Modifier.prexPlaceholderSize(
    minHeight: Dp,
    minWidth: Dp,
    enabled: Boolean = true,
) = if (enabled) defaultMinSize(minWidth = minWidth, minHeight = minHeight) else this

/**
 * composed is keyed only on visible, and its body runs per composition site so it can read
 * composition locals and theme colors.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.prexPlaceholder(
    visible: Boolean,
    shape: Shape = RoundedCornerShape(4.dp),
    lowEndPlaceHolderColor: Color? = null,
) = composed(
    fullyQualifiedName = "com.fenrolix.core.component.prexPlaceholder",
    key1 = visible,
) {
    val helper = LocalPerformanceProfileHelper.current
    // Whenever visible is false this branch is taken, so the flat fill is used only while a
    // low-end device is showing the placeholder.
    if (!visible || !helper.isLowEndDeviceFeatured()) {
        placeholder(
            visible = visible,
            shape = shape,
            color = PrexTheme.color.neutral5,
            highlight = PlaceholderHighlight.shimmer(
                highlightColor = PrexTheme.color.neutral4,
            )
        )
    } else {
        // Low-end devices get a plain filled shape instead of the animated shimmer
        val bg = lowEndPlaceHolderColor ?: PrexTheme.fdsColor.bgDefaultLevel1
        // drawWithContent never calls drawContent, so the content stays hidden and only the
        // clipped rectangle is painted; the lambda is rebuilt only when bg changes.
        clip(shape).drawWithContent(
            onDraw = remember<ContentDrawScope.() -> Unit>(bg) {
                { drawRect(color = bg) }
            }
        )
    }
}
