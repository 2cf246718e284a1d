/*
 * Draws the 20 dp search icon tinted with the level-2 content colour. The icon does not depend on
 * the string it receives, so any text, empty included, gives the same picture.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.icon.FDSIcon

@Composable
fun PreviewLambda28(s: String) {
  FDSIcon(
    modifier = Modifier.size(20.dp),
    iconRes = R.drawable.search_icon,
    tint = FdsThemeImpl.fdsColor.contentDefaultLevel2,
  )
}
