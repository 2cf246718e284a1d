/*
 * Wraps Material's Divider with theme defaults: a 1dp line in neutral4. The colour, the thickness
 * and the modifier can all be overridden.
 */
package com.fenrolix.core.component

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PrexDivider(
  modifier: Modifier = Modifier,
  color: Color = PrexTheme.color.neutral4,
  thickness: Dp = 1.dp,
) {
  Divider(
    modifier = modifier,
    color = color,
    thickness = thickness,
  )
}
