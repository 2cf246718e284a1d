/*
 * Keeps two composable lambdas for lazy-list item slots. One draws a full-width divider in the
 * theme's neutral5 color, and the other leaves 120 dp of empty space.
 */
package com.fenrolix.trade.presentation.allSelection.category

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.theme.PrexTheme

/**
 * Each lambda is a stored property, so every use gets the same lambda object rather than a new one
 * per call.
 */
internal object ComposableSingletonsCategoryListTabKt {
  /**
   * Full-width divider between category rows.
   */
  internal val lambda1: @Composable (LazyItemScope.() -> Unit) = {
    val dividerColor = PrexTheme.color.neutral5
    PrexDivider(Modifier.fillMaxWidth(), dividerColor)
  }

  /**
   * Bottom spacer below the category list.
   */
  internal val lambda2: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(120.dp))
  }
}
