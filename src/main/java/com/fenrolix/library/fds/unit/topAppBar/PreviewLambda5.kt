/*
 * Draws the fixed hint text in the large regular style with the disabled interaction colour,
 * cutting it with an ellipsis when space runs out.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.text.FDSText

@Composable
fun PreviewLambda5() {
  FDSText(
    text = "Search 323 symbols",
    style = FdsThemeImpl.typeScale.textRegularL,
    color = FdsThemeImpl.fdsColor.contentInteractionDisabled,
    overflow = TextOverflow.Ellipsis
  )
}
