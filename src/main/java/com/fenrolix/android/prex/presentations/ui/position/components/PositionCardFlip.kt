/*
 * Renders a tappable button that shows a position side label and, when combos exist, a combo-count
 * badge beside it. The button, the label and the badge each route taps to the same onSingleClick
 * callback through singleClickable.
 */
package com.fenrolix.android.prex.presentations.ui.position.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexTextAutoResizable
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * The isTradingPause flag only greys the label with neutral4 instead of primaryBlue; taps still
 * reach onSingleClick either way.
 */
@Composable
fun InstantFlipButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    positionSide: String,
    comboCount: Int,
    onSingleClick: () -> Unit = {},
    isTradingPause: Boolean = false
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        PositionButton(onClick = singleClickable { onSingleClick() }) {
            // Applying weight(1f) needs the scope that PositionButton gives its content, and it
            // lets the label take the space the badge leaves free.
            PrexTextAutoResizable(
                text = positionSide,
                modifier = textModifier
                    .weight(1f).singleClickable { onSingleClick() },
                color = if(isTradingPause)PrexTheme.color.neutral4 else PrexTheme.color.primaryBlue,
                align = TextAlign.Center,
                style = PrexTheme.typeScale.textStrongS,
            )

            // A comboCount of 0 or below hides the spacer and badge; a count of 3, for example,
            // shows a badge reading "3 combo".
            if(comboCount > 0){
                Spacer(Modifier.width(4.dp))
                PrexTextBadge(
                    modifier = Modifier.singleClickable { onSingleClick() },
                    text = "$comboCount combo",
                    backgroundColor = Color(0xFF2B2B2B),
                    border = BorderStroke(1.dp, Color(0xFF2B2B2B))
                )
            }
        }
    }
}
