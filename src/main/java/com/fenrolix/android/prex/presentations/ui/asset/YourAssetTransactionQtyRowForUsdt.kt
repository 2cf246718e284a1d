/*
 * Lays out a holding's quantity followed by its currency name inside a flow row, using the same
 * title style and neutral color for both.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.fenrolix.android.prex.presentations.ui.holdings.HoldingItem
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Nothing in the body depends on USDT; for the same item it draws exactly what
 * YourAssetTransactionQtyRowForOtherAssets draws.
 */
internal class YourAssetTransactionQtyRowForUsdt(
  internal val assetItem: HoldingItem
) : @Composable (FlowRowScope) -> Unit {
  @Composable
  public override fun invoke(
      p1: FlowRowScope,
  ) {
    // The test id comes from currencyName, so the tag differs per currency, not per row type.
    PrexText(
      text = assetItem.qty,
      modifier = Modifier.taid(AssetAID.availableFundsValueNo1(assetItem.currencyName)),
      style = PrexTheme.typeScale.titleStrongM,
      color = PrexTheme.color.neutral1,
      overflow = TextOverflow.Ellipsis,
    )
    PrexText(
      text = assetItem.currencyName,
      color = PrexTheme.color.neutral1,
      style = PrexTheme.typeScale.titleStrongM,
    )
  }
}
