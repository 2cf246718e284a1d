/*
 * Provides three composable lambdas. One draws a title-styled placeholder string, one hands that
 * placeholder to a decoration box scope's Default, and one supplies a text-only button label.
 */
package com.fenrolix.android.prex.presentations.ui.averageCost

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexBasicDecorBoxScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal object ComposableSingletonsAverageCostPageKt {
  internal val lambda1: @Composable () -> Unit = {
    PrexText(stringResource(R.string.Average_cost_r250401_Enter_average_cost), color = PrexTheme.fdsColor.contentDefaultLevel1, style = PrexTheme.typeScale.titleStrongM)
  }

  /**
   * Reads lambda1 through the object only when invoked, so every call passes the same placeholder
   * instance to Default.
   */
  internal val lambda2: @Composable (PrexBasicDecorBoxScope) -> Unit = { it.Default(placeholder = ComposableSingletonsAverageCostPageKt.lambda1) }

  /**
   * Label text comes from Average_cost_r250401_Update_average_cost.
   */
  internal val lambda3: @Composable ButtonScope.() -> Unit = { TextOnlyContent(text = stringResource(R.string.Average_cost_r250401_Update_average_cost)) }
}
