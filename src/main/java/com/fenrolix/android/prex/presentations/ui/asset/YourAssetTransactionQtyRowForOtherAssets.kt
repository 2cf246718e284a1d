/*
 * Fills a flow row with two texts for a holding: its quantity, then its currency name, both in the
 * strong title style and neutral color.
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
 * Same two texts and test tag as YourAssetTransactionQtyRowForUsdt; a change to one needs the other too.
 */
internal class YourAssetTransactionQtyRowForOtherAssets(
  internal val assetItem: HoldingItem
) : @Composable (FlowRowScope) -> Unit {
  /**
   * The FlowRowScope is not used; the texts become row children because they are emitted here,
   * with the quantity first.
   */
  @Composable
  public override fun invoke(
      p1: FlowRowScope,
  ) {
    // Only the quantity carries a test id, which is built from the currency name, and only the
    // quantity is set to ellipsize when it overflows.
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
