/*
 * Composable wrappers around the Material Icon that take either a Painter or a drawable resource
 * id. The resource id is loaded as an ImageVector and turned into a remembered VectorPainter. A
 * clickable box variant layers the badge dot over such an icon.
 */
package com.fenrolix.core.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.library.fds.unit.topAppBar.basic.AccountBadgeRedDot

/**
 * With tint left as Color.Unspecified, the Material Icon draws the painter without recoloring it.
 */
@Composable
fun PrexIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
    tint: Color = Color.Unspecified,
) {
    Icon(
        painter,
        contentDescription,
        modifier,
        tint
    )
}

@Composable
fun PrexIcon(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    contentDescription: String? = null,
    tint: Color = Color.Unspecified,
) {
    // resId must point to a vector drawable, because vectorResource parses vector XML.
    Icon(
        androidx.compose.ui.graphics.vector.rememberVectorPainter(ImageVector.vectorResource(resId)),
        contentDescription,
        modifier,
        tint
    )
}

@Composable
fun rememberVectorPainter(@DrawableRes resId: Int): VectorPainter {
    // The library function is fully qualified because it is not imported and this function shares
    // its name.
    return androidx.compose.ui.graphics.vector.rememberVectorPainter(ImageVector.vectorResource(resId))
}

/**
 * A clickable icon with the small red badge dot at its top-end corner while showRedDot is true.
 */
@Composable
fun PrexIconBoxWithDot(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    showRedDot: Boolean = false,
    onClick: () -> Unit,
) {
    // The click handler sits on the Box, so the dot's area also responds to taps.
    Box(modifier = modifier.singleClickable(onClick = onClick)) {
        // No contentDescription is passed, so the icon itself is not described for accessibility.
        PrexIcon(resId = iconRes)
        // The dot is declared after the icon, so the Box draws it on top.
        if (showRedDot) AccountBadgeRedDot()
    }
}
