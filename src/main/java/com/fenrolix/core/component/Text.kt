/*
 * Wraps Material 3 Text in app composables whose default color comes from PrexTheme and whose
 * default is a single line. Both PrexText overloads pass their arguments through unchanged, with
 * decoration renamed to textDecoration. BulletPoint draws a round dot with horizontal gaps on each
 * side. PrexTextAutoResizable keeps the width its text was last laid out at in remembered state.
 * On each composition it measures the text's unwrapped width and, if that is wider than the stored
 * width, lowers the font size in steps until it fits; a new width from layout triggers
 * recomposition, so the fit applies one pass after measurement.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PrexText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PrexTheme.color.neutral1,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Visible,
    softWrap: Boolean = true,
    maxLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textDecoration = decoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * Works like the String overload, but also passes inlineContent through, so placeholders added to
 * the string with appendInlineContent are drawn by the composables mapped under their ids.
 */
@Composable
fun PrexText(
    string: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = PrexTheme.color.neutral1,
    decoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Visible,
    softWrap: Boolean = true,
    maxLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
) {
    Text(
        text = string,
        modifier = modifier,
        color = color,
        textDecoration = decoration,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = style,
    )
}

// ============================================================
// BulletPoint
// ============================================================

/**
 * Renders a small circle indicator (•) between text elements.
 */
@Composable
fun BulletPoint(
    padding: Dp = 6.dp,
    dotSize: Dp = 4.dp,
    spacing: Dp = 3.dp,
    color: Color = PrexTheme.color.neutral3,
) {
    // Emits three sibling nodes with no wrapping layout, so inside a Row the spacers become
    // horizontal gaps; with the defaults the total width is 3 + 6 + 4 + 6 + 3 = 22 dp, since
    // padding applies to every side of the dot.
    Spacer(Modifier.width(spacing))
    Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier
                .size(dotSize)
                .background(color, CircleShape)
        )
    }
    Spacer(Modifier.width(spacing))
}

/**
 * Factor applied at each shrink step, so 16 sp becomes 14.4, then 12.96, then about 11.66.
 */
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.9f

@Composable
fun PrexTextAutoResizable(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = PrexTheme.color.neutral1,
    decoration: TextDecoration? = null,
    align: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Visible,
    softWrap: Boolean = true,
    maxLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    // Width in pixels from the last layout; 0 means not yet measured, so the first composition
    // skips shrinking.
    val size = remember { mutableStateOf(0)}
    // Not remembered, so every composition starts again from the style's full font size.
    var shrunkFontSize = style.fontSize
    val calculateIntrinsics = @Composable {
        val density = LocalDensity.current
        val fontFamilyResolver = createFontFamilyResolver(LocalContext.current)
        ParagraphIntrinsics(
            text = text,
            style = style.copy(fontSize = shrunkFontSize),
            density = density,
            fontFamilyResolver = fontFamilyResolver)
    }
    var intr = calculateIntrinsics()
    // maxIntrinsicWidth is the width the text needs on one line without wrapping.
    var didOverflowWidth = size.value > 0 && intr.maxIntrinsicWidth > size.value

    // Shrink the font until the text fits into the last measured width
    if (didOverflowWidth) {
        do {
            // Each step rebuilds the intrinsics at the reduced size; the loop stops once the
            // unwrapped width no longer exceeds the stored width.
            shrunkFontSize *= TEXT_SCALE_REDUCTION_INTERVAL
            intr = calculateIntrinsics()
            didOverflowWidth = intr.maxIntrinsicWidth > size.value
        }
        while (didOverflowWidth)
    }

    // Stores the laid-out width so the next composition compares against it.
    Text(
        text = text,
        modifier = modifier.onGloballyPositioned { size.value = it.size.width },
        color = color,
        overflow = overflow,
        textAlign = align,
        textDecoration = decoration,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style.copy(fontSize = shrunkFontSize))
}
