/*
 * Wraps PrexText in text-link variants that each pick a theme type style, a default color and a
 * drawn underline. Each composable forwards its layout arguments unchanged and chains the
 * underline modifier after the caller's modifier. The underline's y is computed from the drawn
 * height, so it follows whatever size the text ends up with.
 */
package com.fenrolix.core.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

// Draws a horizontal line across the full width, placed verticalOffset from the bottom edge.
fun Modifier.underline(
    color: Color, strokeWidth: Dp = 0.5.dp, verticalOffset: Dp = (-1.5).dp
) = drawBehind {
    // A negative verticalOffset raises the line above the bottom edge. At density 1 with a height
    // of 20px and the default -1.5dp, y is 18.5px. A positive value places it below the measured
    // height.
    val y = size.height + verticalOffset.toPx()
    // Drawn behind the content, so glyphs paint over the line where they overlap. The stroke is
    // centred on y.
    drawLine(color, Offset(0f, y), Offset(size.width, y), strokeWidth.toPx())
}

/**
 * Underline is a 0.8dp stroke 2.6dp above the bottom, with the textStrongL style. Defaults to the
 * theme white and one line.
 */
@Composable
fun TextLink1(text: String,
              modifier: Modifier = Modifier,
              color: Color = PrexTheme.color.white,
              decoration: TextDecoration? = null,
              align: TextAlign? = null,
              overflow: TextOverflow = TextOverflow.Visible,
              softWrap: Boolean = true,
              maxLines: Int = 1,
              onTextLayout: (TextLayoutResult) -> Unit = {}) {
    // Because the underline comes after the caller's modifier, its width and height are what is
    // left after any padding or sizing the caller applied. With maxLines above 1, it still draws
    // one line under the whole block, not under each text line.
    PrexText(
        text,
        modifier = modifier.underline(
            color = color, strokeWidth = 0.8.dp, verticalOffset = -2.6.dp
        ),
        color = color,
        decoration = decoration,
        textAlign = align,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = PrexTheme.typeScale.textStrongL
    )
}

/**
 * Same 0.8dp stroke as TextLink1, but 2.4dp above the bottom, with textStrongM and the neutral3
 * theme color.
 */
@Composable
fun TextLink2(text: String,
              modifier: Modifier = Modifier,
              color: Color = PrexTheme.color.neutral3,
              decoration: TextDecoration? = null,
              align: TextAlign? = null,
              overflow: TextOverflow = TextOverflow.Visible,
              softWrap: Boolean = true,
              maxLines: Int = 1,
              onTextLayout: (TextLayoutResult) -> Unit = {}) {
    // The color argument feeds both the text and the underline, so the two always match.
    PrexText(
        text,
        modifier = modifier.underline(
            color = color, strokeWidth = 0.8.dp, verticalOffset = -2.4.dp
        ),
        color = color,
        decoration = decoration,
        textAlign = align,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = PrexTheme.typeScale.textStrongM
    )
}

/**
 * Uses the same defaults, stroke, offset and style as TextLink2.
 */
@Composable
fun TextLinkNumber2(text: String,
                    modifier: Modifier = Modifier,
                    color: Color = PrexTheme.color.neutral3,
                    decoration: TextDecoration? = null,
                    align: TextAlign? = null,
                    overflow: TextOverflow = TextOverflow.Visible,
                    softWrap: Boolean = true,
                    maxLines: Int = 1,
                    onTextLayout: (TextLayoutResult) -> Unit = {}) {
    // The decoration argument goes to PrexText separately; the drawn line is added whatever
    // decoration is passed.
    PrexText(
        text,
        modifier = modifier.underline(
            color = color, strokeWidth = 0.8.dp, verticalOffset = -2.4.dp
        ),
        color = color,
        decoration = decoration,
        textAlign = align,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = PrexTheme.typeScale.textStrongM
    )
}


/**
 * A 0.6dp stroke only 0.8dp above the bottom, the lowest offset here, with textStrongS and white
 * by default.
 */
@Composable
fun TextLink3(text: String,
              modifier: Modifier = Modifier,
              color: Color = PrexTheme.color.white,
              decoration: TextDecoration? = null,
              align: TextAlign? = null,
              overflow: TextOverflow = TextOverflow.Visible,
              softWrap: Boolean = true,
              maxLines: Int = 1,
              onTextLayout: (TextLayoutResult) -> Unit = {}) {
    PrexText(
        text,
        modifier = modifier.underline(
            color = color, strokeWidth = 0.6.dp, verticalOffset = -0.8.dp
        ),
        color = color,
        decoration = decoration,
        textAlign = align,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = PrexTheme.typeScale.textStrongS
    )
}

/**
 * Same textStrongS style and 0.6dp stroke as TextLink3, but raised 2.4dp and defaulting to
 * neutral3.
 */
@Composable
fun TextLink4(text: String,
              modifier: Modifier = Modifier,
              color: Color = PrexTheme.color.neutral3,
              decoration: TextDecoration? = null,
              align: TextAlign? = null,
              overflow: TextOverflow = TextOverflow.Visible,
              softWrap: Boolean = true,
              maxLines: Int = 1,
              onTextLayout: (TextLayoutResult) -> Unit = {}) {
    PrexText(
        text,
        modifier = modifier.underline(
            color = color, strokeWidth = 0.6.dp, verticalOffset = -2.4.dp
        ),
        color = color,
        decoration = decoration,
        textAlign = align,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = PrexTheme.typeScale.textStrongS
    )
}
