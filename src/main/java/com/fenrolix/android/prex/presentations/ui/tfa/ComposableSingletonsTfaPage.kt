/*
 * Keeps fixed composable bodies as shared properties, so each one is created once and not rebuilt
 * on every call. One draws a strong "Confirm" label and the other two draw the same muted " Enter
 * code" prompt.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

object ComposableSingletonsTfaPage {
  /**
   * Its receiver is RowScope, so it can only be placed where a row scope is given, such as inside
   * a row.
   */
  internal val lambda1 : @Composable RowScope.() -> Unit =
      {
          PrexText(text="Confirm", style=PrexTheme.typeScale.textStrongM)
      }

  internal val lambda2 : @Composable () -> Unit =
      {
          PrexText(
              text = " Enter code",
              color = PrexTheme.color.neutral3,
              style = PrexTheme.typeScale.textRegularL
          )
      }

  internal val lambda3 : @Composable () -> Unit =
      {
          PrexText(
              text = " Enter code",
              color = PrexTheme.color.neutral3,
              style = PrexTheme.typeScale.textRegularL
          )
      }
}
