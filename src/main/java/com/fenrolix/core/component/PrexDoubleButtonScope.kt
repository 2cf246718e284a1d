/*
 * Supplies the receiver for a pair of side-by-side outlined buttons, where Left and Right each
 * claim an equal weighted share of the row's width. Their default colours come from Default, which
 * reads the current PrexTheme palette while composing, and arrive as a Colors holder. Only the
 * container and border colours are overridden; other button colours keep the Material defaults.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

/**
 * Delegating to the given RowScope makes weight and align usable inside Left and Right. The
 * internal constructor means only this module can wrap a Row's scope.
 */
public class PrexDoubleButtonScope internal constructor(
    rowScope: RowScope,
) : RowScope by rowScope {

    @Composable
    public fun Left(
        modifier: Modifier = Modifier,
        colors: Colors = Default.leftColor(),
        enabled: Boolean = true,
        shape: Shape = RoundedCornerShape(4.dp),
        contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        onClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        // weight(1f) is appended after the caller's modifier. With both buttons at weight 1, they
        // split the free width evenly: a 300dp row with no other children gives each button 150dp.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.weight(1f),
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = colors.backgroundColor
            ),
            border = BorderStroke(
                width = 1.dp,
                color = colors.borderColor
            ),
            contentPadding = contentPadding,
            content = { content() }
        )
    }


    @Composable
    public fun Right(
        modifier: Modifier = Modifier,
        colors: Colors = Default.rightColor(),
        enabled: Boolean = true,
        shape: Shape = RoundedCornerShape(4.dp),
        contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        onClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        // Matches Left in layout, border and padding. Only the default colours differ: a white
        // background instead of neutral6.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.weight(1f),
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = colors.backgroundColor
            ),
            border = BorderStroke(
                width = 1.dp,
                color = colors.borderColor
            ),
            contentPadding = contentPadding,
            content = { content() }
        )
    }

    public object Default {
        /**
         * The defaults read PrexTheme.color, so these factories must run inside composition, as
         * they do when used as parameter defaults.
         */
        @Composable
        public fun leftColor(
            backgroundColor: Color = PrexTheme.color.neutral6,
            borderColor: Color = PrexTheme.color.neutral3,
        ): Colors {
            return Colors(
                backgroundColor = backgroundColor,
                borderColor = borderColor
            )
        }

        @Composable
        public fun rightColor(
            backgroundColor: Color = PrexTheme.color.white,
            borderColor: Color = PrexTheme.color.neutral3,
        ): Colors {
            return Colors(
                backgroundColor = backgroundColor,
                borderColor = borderColor
            )
        }


    }

    /**
     * The constructor is internal, so code outside the module gets instances only through
     * Default.leftColor or Default.rightColor.
     */
    public class Colors internal constructor(
        public val backgroundColor: Color,
        public val borderColor: Color,
    )
}
