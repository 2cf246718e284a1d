/*
 * Holds a composable that draws the search drawable as a 20 dp icon tinted with the theme's level
 * 2 default content color.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.icon.FDSIcon

/**
 * Callers must still pass a String, because the value's function type takes one parameter.
 */
internal object PreviewSearchIcon {
  // The String argument is not used by the icon.
  val searchIcon: @Composable (String) -> Unit = {
    FDSIcon(
        Modifier.size(20.dp),
        R.drawable.search_icon,
        tint = FdsThemeImpl.fdsColor.contentDefaultLevel2
    )
  }
}
