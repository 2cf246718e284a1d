/*
 * Draws a clickable pill-shaped chip holding a 24dp icon and a one-line label, with an optional
 * dot over the icon. AccountButton lays out the chip and calls AccountBadgeRedDot inside the
 * icon's own Box, whose BoxScope lets the dot align to that icon's top-end corner. Colors and text
 * style come from FdsThemeImpl.
 */
package com.fenrolix.library.fds.unit.topAppBar.basic

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

@Composable
fun AccountButton(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    text: String,
    showBadge: Boolean,
    onClick: () -> Unit,
) {
    // The caller's modifier and the click handler sit on the outer Box, so the whole chip is the
    // touch target.
    Box(
        modifier = modifier
            .singleClickable(onClick = { onClick() }),
    ) {
        // The 10000dp corner radius is far above half the 28dp height, so the shape clamps it and
        // both ends render fully round; padding is 1dp at start and 8dp at end.
        Row(
            modifier = Modifier
                .height(28.dp)
                .background(
                    color = FdsThemeImpl.fdsColor.bgDefaultLevel3,
                    shape = RoundedCornerShape(10000.dp),
                )
                .padding(start = 1.dp, end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box {
                // Color.Unspecified keeps the drawable's own colors, and the null description
                // leaves the icon unannounced beside the label.
                Icon(
                    painter = rememberVectorPainter(ImageVector.vectorResource(id = iconRes)),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified,
                )
                // Declared after the icon, so the dot draws on top of it.
                if (showBadge) AccountBadgeRedDot()
            }

            // A single line keeps a long label from growing past the fixed 28dp row height.
            Text(
                text = text,
                color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                maxLines = 1,
                style = FdsThemeImpl.typeScale.textStrongM,
            )
        }
    }
}

@Composable
fun BoxScope.AccountBadgeRedDot() {
    // The 5dp dot is aligned to the parent's top-end corner, then shifted 2dp left and 2dp down so
    // it overlaps the icon.
    Box(
        modifier = Modifier
            .size(5.dp)
            .align(Alignment.TopEnd)
            .offset(x = (-2).dp, y = 2.dp)
            .background(
                color = FdsThemeImpl.fdsColor.contentAccentNew,
                shape = CircleShape,
            ),
    )
}
