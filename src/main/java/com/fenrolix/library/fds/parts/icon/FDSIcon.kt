/*
 * Wraps the Material Icon so callers can pass either a ready Painter or a drawable resource id;
 * both overloads forward modifier, description and tint unchanged, and an Int extension turns a
 * resource id into a remembered VectorPainter.
 */
package com.fenrolix.library.fds.parts.icon

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.annotation.DrawableRes

/**
 * With the default Color.Unspecified tint, Icon draws the painter in its own colors.
 */
@Composable
fun FDSIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String? = null,
    tint: Color = Color.Unspecified
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

/**
 * iconRes must name a vector drawable, since it is parsed with ImageVector.vectorResource and
 * drawn through a remembered vector painter.
 */
@Composable
fun FDSIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    contentDescription: String? = null,
    tint: Color = Color.Unspecified
) {
    Icon(
        painter = rememberVectorPainter(ImageVector.vectorResource(iconRes)),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

@Composable
fun @receiver:DrawableRes Int.rememberVectorPainter(): VectorPainter {
    return androidx.compose.ui.graphics.vector.rememberVectorPainter(
        ImageVector.vectorResource(this)
    )
}
