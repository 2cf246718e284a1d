/*
 * Draws a rounded bubble around caller-supplied content, with a small arrow icon on one side
 * chosen by TooltipAlign. Each composable uses a ConstraintLayout in which the content Box is
 * constrained to all four parent edges and the arrow is constrained to the Box, with a negative
 * margin so the two overlap slightly. Giving the Box zIndex 1 and the arrow zIndex 0 draws the
 * bubble over that overlap. GradientTooltip fills the bubble with a brush, while HighlightTooltip
 * uses one theme color for both bubble and arrow.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.theme.PrexTheme

@Composable
private fun defaultGradient(align: TooltipAlign) =
    Brush.horizontalGradient(
        when(align) {
            TooltipAlign.START -> listOf(Color(0xFF3326C8), Color(0xFF7815DB))
            TooltipAlign.TOP, TooltipAlign.BOTTOM -> listOf(Color(0xFF3D02E8), Color(0xFFCB00FF))
        }
    )

/**
 * The brush default is computed from align, so it follows whatever alignment is passed. A custom
 * brush changes only the bubble, because the arrow tint stays fixed.
 */
@Composable
fun GradientTooltip(
    modifier: Modifier = Modifier,
    align: TooltipAlign = TooltipAlign.START,
    brush: Brush = defaultGradient(align),
    content: @Composable () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        val contentRef = createRef()
        val arrowRef = createRef()

        // Opposing constraints on all four sides center the bubble in the parent. The bubble is
        // drawn above the arrow, and the padding sits inside the pill background.
        Box(
            modifier = Modifier
                .constrainAs(contentRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .background(brush, CircleShape)
                .zIndex(1f)
                .padding(vertical = 6.dp, horizontal = 10.dp)
        ) {
            content()
        }

        // Both arrow drawables are rotated per alignment. START uses the right-arrow drawable
        // turned 90 degrees, TOP uses the top-arrow drawable turned 180 degrees, and BOTTOM uses
        // it unrotated.
        val arrowRotation = when(align) {
            TooltipAlign.START -> 90f
            TooltipAlign.TOP -> 180f
            TooltipAlign.BOTTOM -> 0f
        }

        val arrowImage = when(align) {
            TooltipAlign.START -> R.drawable.ic_tooltip_arrow_right
            TooltipAlign.TOP, TooltipAlign.BOTTOM -> R.drawable.ic_tooltip_arrow_top
        }

        // The arrow keeps the same tint for every alignment
        val arrowColor = Color(0xFF7815DB)

        PrexIcon(
            modifier = Modifier
                .constrainAs(arrowRef) {
                    // For BOTTOM the arrow's bottom edge is linked to the bubble's top, so the
                    // arrow sits above the bubble. For TOP it sits below. START places it after
                    // the bubble's end edge.
                    when(align) {
                        TooltipAlign.START -> {
                            // The -3dp margin pulls the arrow 3dp back under the bubble's end
                            // edge, and the bubble covers that overlap.
                            start.linkTo(contentRef.end, (-3).dp)
                            centerVerticallyTo(parent)
                        }
                        TooltipAlign.BOTTOM -> {
                            // The -1dp margins overlap the arrow with the bubble by 1dp so no gap
                            // shows between them.
                            bottom.linkTo(contentRef.top, (-1).dp)
                            centerHorizontallyTo(parent)
                        }
                        TooltipAlign.TOP -> {
                            top.linkTo(contentRef.bottom, (-1).dp)
                            centerHorizontallyTo(parent)
                        }
                    }
                }
                .rotate(arrowRotation)
                .zIndex(0f),
            resId = arrowImage,
            tint = arrowColor
        )

    }

}

/**
 * Uses the same layout as GradientTooltip, but both the bubble fill and the arrow tint come from
 * PrexTheme.fdsColor.contentDefaultLevel4. Because of that the two always match, and there is no
 * brush parameter.
 */
@Composable
fun HighlightTooltip(
    modifier: Modifier = Modifier,
    align: TooltipAlign = TooltipAlign.START,
    content: @Composable () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        val contentRef = createRef()
        val arrowRef = createRef()

        Box(
            modifier = Modifier
                .constrainAs(contentRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .background(PrexTheme.fdsColor.contentDefaultLevel4, CircleShape)
                .zIndex(1f)
                .padding(vertical = 6.dp, horizontal = 10.dp)
        ) {
            content()
        }

        val arrowRotation = when(align) {
            TooltipAlign.START -> 90f
            TooltipAlign.TOP -> 180f
            TooltipAlign.BOTTOM -> 0f
        }

        val arrowImage = when(align) {
            TooltipAlign.START -> R.drawable.ic_tooltip_arrow_right
            TooltipAlign.TOP, TooltipAlign.BOTTOM -> R.drawable.ic_tooltip_arrow_top
        }

        PrexIcon(
            modifier = Modifier
                .constrainAs(arrowRef) {
                    // These are the same alignment-to-constraint rules as in GradientTooltip, and
                    // the two copies must be edited together to keep both tooltips consistent.
                    when(align) {
                        TooltipAlign.START -> {
                            start.linkTo(contentRef.end, (-3).dp)
                            centerVerticallyTo(parent)
                        }
                        TooltipAlign.BOTTOM -> {
                            bottom.linkTo(contentRef.top, (-1).dp)
                            centerHorizontallyTo(parent)
                        }
                        TooltipAlign.TOP -> {
                            top.linkTo(contentRef.bottom, (-1).dp)
                            centerHorizontallyTo(parent)
                        }
                    }
                }
                .rotate(arrowRotation)
                .zIndex(0f),
            resId = arrowImage,
            tint = PrexTheme.fdsColor.contentDefaultLevel4
        )

    }

}
