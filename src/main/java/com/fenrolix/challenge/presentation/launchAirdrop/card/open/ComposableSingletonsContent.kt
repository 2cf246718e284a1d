/*
 * Holds the row content for the register button: a white "Register" label in the theme's
 * textStrongM style, built once as a shared composable lambda.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.open

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal val registerButtonContent: @Composable RowScope.() -> Unit =
  {
    val textStrongM = PrexTheme.typeScale.textStrongM
    PrexText(
      text = "Register",
      color = PrexTheme.color.white,
      style = textStrongM,
    )
  }
