/*
 * Holds two text-only button contents whose labels come from string resources. They are kept as
 * fields of a single object, so each access returns the same lambda instance.
 */
package com.fenrolix.android.prex.presentations.ui.averageCost

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal object ComposableSingletonsAverageCostBottomSheetKt {
  internal val lambda1: @Composable ButtonScope.() -> Unit = { TextOnlyContent(text = stringResource(R.string.Common_r250401_Back)) }

  /**
   * The label is read with stringResource inside the composable, so it is looked up when the
   * button content is composed.
   */
  internal val lambda2: @Composable ButtonScope.() -> Unit = { TextOnlyContent(text = stringResource(R.string.Average_cost_r250401_Decrease_by_xx_10)) }
}
