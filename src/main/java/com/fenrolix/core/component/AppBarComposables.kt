/*
 * Holds reusable composable slot lambdas for an app bar: row-scoped slots take a PrexAppBarStyle
 * but ignore it and emit either a 48.dp spacer or nothing, and two 20.dp icons share one theme
 * tint.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.theme.PrexTheme

object AppBarComposables {
  /**
   * Reserves a 48.dp square in the row whatever style is passed; lambda6 is identical.
   */
  internal val lambda1: @Composable RowScope.(PrexAppBarStyle) -> Unit = {
    Spacer(Modifier.size(48.dp))
  }
  /**
   * Emits nothing; lambda5 is identical.
   */
  internal val lambda2: @Composable RowScope.(PrexAppBarStyle) -> Unit = {
  }
  internal val lambda3: @Composable () -> Unit = {
    PrexIcon(
      modifier = Modifier.size(20.dp),
      resId = R.drawable.ic_arrow_left,
      tint = PrexTheme.fdsColor.contentDefaultLevel5,
    )
  }
  /**
   * Uses the Material Menu vector instead of a drawable resource, with the fixed English string
   * "Menu" as content description.
   */
  internal val lambda4: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Menu,
      contentDescription = "Menu",
      modifier = Modifier.size(20.dp),
      tint = PrexTheme.fdsColor.contentDefaultLevel5,
    )
  }
  internal val lambda5: @Composable RowScope.(PrexAppBarStyle) -> Unit = {
  }
  internal val lambda6: @Composable RowScope.(PrexAppBarStyle) -> Unit = {
    Spacer(Modifier.size(48.dp))
  }
}
