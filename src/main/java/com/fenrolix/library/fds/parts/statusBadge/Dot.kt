/*
 * Draws small circular status dots in theme colors. RedDot pins itself to the top-end corner of an
 * enclosing Box and is shifted by an offset chosen from its contents type and badge size. GreenDot
 * is a standalone dot.
 */
package com.fenrolix.library.fds.parts.statusBadge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

@Composable
fun BoxScope.RedDot(
    contentsType: StatusBadgeContentsType,
    modifier: Modifier = Modifier,
    size: StatusBadgeSize = RedDotStatusBadgeSize,
) {
    // align(Alignment.TopEnd) needs the BoxScope receiver, so RedDot can only be placed inside a
    // Box. The dot's diameter comes from size.dotSize.
    Box(
        modifier = modifier
            .offset(
                contentsType = contentsType,
                badgeSize = size,
            )
            .size(size.dotSize)
            .align(Alignment.TopEnd)
            .background(FdsThemeImpl.fdsColor.contentAccentNew, CircleShape)
    )
}

@Composable
fun GreenDot(
    modifier: Modifier = Modifier,
    size: StatusBadgeSize = GreenDotStatusBadgeSize,
) {
    Box(
        modifier = modifier
            .size(size.dotSize)
            .background(FdsThemeImpl.fdsColor.contentStatePositive, CircleShape)
    )
}
