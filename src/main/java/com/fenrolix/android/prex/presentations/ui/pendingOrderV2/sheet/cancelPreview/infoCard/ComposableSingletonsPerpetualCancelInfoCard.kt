/*
 * Holds fixed composable lambdas for the perpetual-order cancel info card: two label slots that
 * run inside the caller's row, and one preview body. Theme typography and colors are read when
 * each lambda composes.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.infoCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

object ComposableSingletonsPerpetualCancelInfoCard {
  /**
   * Label slot: it resolves a string resource by id in the current locale, tags the text for UI
   * tests, and draws it in small regular type at content level 2.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    val modifier = Modifier.taid("cancel_order_est_quantity")
    val str = stringResource(2131886212)
    val textStyle = PrexTheme.typeScale.textRegularS
    PrexText(str, modifier, PrexTheme.fdsColor.contentDefaultLevel2, style = textStyle)
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
    val modifier = Modifier.taid("cancel_order_est_quantity")
    val str = stringResource(2131886214)
    val textStyle = PrexTheme.typeScale.textRegularS
    PrexText(str, modifier, PrexTheme.fdsColor.contentDefaultLevel2, style = textStyle)
  }

  /**
   * Each card copies the shared preview model with one field emptied, triggerTime in the first and
   * triggerPrice in the second. This shows both blank-field layouts at once, 16 dp apart.
   */
  internal val lambda_3: @Composable () -> Unit = { Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    PerpOrderCancelInfoCard(ro = PerpOrderCancelInfoCardRO.preview.copy(triggerTime = ""))
    Spacer(Modifier.height(16.dp))
    PerpOrderCancelInfoCard(ro = PerpOrderCancelInfoCardRO.preview.copy(triggerPrice = ""))
  } }
}
