/*
 * Draws a top app bar action icon as a 32dp tap target around a centred 24dp tinted vector
 * drawable, with an optional red-dot badge drawn over it.
 */
package com.fenrolix.library.fds.unit.topAppBar.basic

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.statusBadge.RedDot
import com.fenrolix.library.fds.parts.statusBadge.StatusBadgeContentsType

@Composable
internal fun TopAppBarIcon(
    modifier: Modifier,
    @DrawableRes icon: Int,
    tint: Color,
    showRedDot: Boolean,
    onClick: () -> Unit
){
    // The click handler is on the 32dp Box, not the Icon, so the tappable area is larger than the
    // 24dp glyph; the caller's modifier is not applied to this Box.
    Box(
        modifier = Modifier
            .size(32.dp)
            .singleClickable { onClick() }
        , contentAlignment = Alignment.TopStart){
        // The icon id must name a vector drawable, because it is loaded through
        // ImageVector.vectorResource and then wrapped in a painter.
        Icon(
            painter = rememberVectorPainter(ImageVector.vectorResource(icon)),
            contentDescription = "",
            modifier = modifier.size(24.dp).align(Alignment.Center)
            ,tint = tint
        )
        // The badge is emitted after the Icon, so it paints on top of it.
        if(showRedDot){
            RedDot(contentsType = StatusBadgeContentsType.Icon)
        }
    }
}
