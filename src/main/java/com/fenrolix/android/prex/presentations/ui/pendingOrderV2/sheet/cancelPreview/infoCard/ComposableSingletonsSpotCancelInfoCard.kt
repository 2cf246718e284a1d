/*
 * Holds fixed composable lambdas for the spot-order cancel info card: three label slots and one
 * preview. Each label resolves a string resource, tags it for UI tests and draws it in small
 * regular type at content level 2 inside the caller's row.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.infoCard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

object ComposableSingletonsSpotCancelInfoCard {
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    val modifier = Modifier.taid("cancel_order_est_quantity")
    val str = stringResource(2131886645)
    val textStyle = PrexTheme.typeScale.textRegularS
    PrexText(str, modifier, PrexTheme.fdsColor.contentDefaultLevel2, style = textStyle)
  }

  /**
   * Unlike the other two labels, this one carries the funds-invested test tag.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    val modifier = Modifier.taid("cancel_order_funds_invested")
    val str = stringResource(2131886129)
    val textStyle = PrexTheme.typeScale.textRegularS
    PrexText(str, modifier, PrexTheme.fdsColor.contentDefaultLevel2, style = textStyle)
  }

  internal val lambda_3: @Composable RowScope.() -> Unit = {
    val modifier = Modifier.taid("cancel_order_est_quantity")
    val str = stringResource(2131886212)
    val textStyle = PrexTheme.typeScale.textRegularS
    PrexText(str, modifier, PrexTheme.fdsColor.contentDefaultLevel2, style = textStyle)
  }

  /**
   * The preview renders the card once with the unmodified preview model, so no field is blanked
   * here.
   */
  internal val lambda_4: @Composable () -> Unit = {
    SpotOrderCancelInfoCard(ro = SpotOrderCancelInfoCardRO.preview)
  }
}
