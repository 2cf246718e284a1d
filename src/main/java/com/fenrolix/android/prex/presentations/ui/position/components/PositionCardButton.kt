/*
 * Draws a position card's close button: ClosePositionButton puts the localized Close label inside
 * PositionButton, a bordered, full-width, 32dp-high row that handles taps through singleClickable.
 * The pause flag changes only the label colour, and onClick is passed on in both cases.
 */
package com.fenrolix.android.prex.presentations.ui.position.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun ClosePositionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    isTradingPause: Boolean = false,
) {
    // The caller's modifier sizes and places this outer Box, while the inner button keeps its own
    // fixed styling.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        PositionButton(onClick = onClick) {
            PrexText(
                text = stringResource(R.string.Common_r250401_Close),
                color = when (isTradingPause) {
                    true -> PrexTheme.color.neutral4
                    false -> PrexTheme.color.neutral1
                },
                style = PrexTheme.typeScale.textStrongS,
            )
        }
    }
}

@Composable
fun PositionButton(
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // The border is applied before the padding, so it spans the full width and 32dp height, and
    // the 8dp horizontal padding insets the content inside it.
    val modifier = Modifier
        .fillMaxWidth()
        .height(32.dp)
        .border(1.dp, PrexTheme.color.neutral8, RoundedCornerShape(5.dp))
        .padding(horizontal = 8.dp)
    Box(
        modifier = modifier.singleClickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}
