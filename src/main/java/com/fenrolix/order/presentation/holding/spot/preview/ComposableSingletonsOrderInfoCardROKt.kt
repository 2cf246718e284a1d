/*
 * Holds the fixed title cells for the first two rows of OrderInfoCard: the estimated-quantity
 * label and the USDT-value label, each in small neutral3 text with a test tag. Because they are
 * vals of an object, each lambda is a single instance that every recomposition reuses.
 */
package com.fenrolix.order.presentation.holding.spot.preview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

// Row labels shown in the order preview info card
internal object ComposableSingletonsOrderInfoCardROKt {
  /**
   * Title for the row whose value is ro.estQtyInBaseCurrency.
   */
  val lambda1: @Composable RowScope.() -> Unit = {
    PrexText(
      text = stringResource(R.string.Position_r250401_Est_quantity),
      modifier = Modifier.taid("order_preview_est_quantity"),
      color = PrexTheme.color.neutral3,
      style = PrexTheme.typeScale.textRegularS,
    )
  }

  /**
   * Title for the row whose value is ro.estMargin.
   */
  val lambda2: @Composable RowScope.() -> Unit = {
    PrexText(
      text = stringResource(R.string.Position_r250401_Usdt_value),
      modifier = Modifier.taid("order_preview_funds_invested"),
      color = PrexTheme.color.neutral3,
      style = PrexTheme.typeScale.textRegularS,
    )
  }
}
