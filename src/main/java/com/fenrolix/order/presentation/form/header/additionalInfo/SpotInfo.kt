/*
 * Turns an order's 24-hour spot ticker into display strings and shows them as three small labelled
 * chips for high, low and volume. spotInfoRO does all the formatting up front, so SpotInfo only
 * reads ready-made strings from a SpotInfoRO. SpotInfo is a RowScope extension, so it must be
 * called inside a Row, and its three cards sit in that row as siblings.
 */
package com.fenrolix.order.presentation.form.header.additionalInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toVolumeString
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * High and low both use the order's pricePrecision with useComma = true, so the two prices show
 * the same number of decimals; volume goes through toVolumeString instead.
 */
fun OrderVO.spotInfoRO(): SpotInfoRO {
  return SpotInfoRO(
    highPrice = spotTicker.high24h.toString(decimals = pricePrecision, useComma = true),
    lowPrice = spotTicker.low24h.toString(decimals = pricePrecision, useComma = true),
    volume = spotTicker.volume24h.toVolumeString(),
  )
}

@Composable
internal fun RowScope.SpotInfo(
  ro: SpotInfoRO
) {
  // Every card has the same fixed 24dp height and centred content, so the chips line up whatever
  // the length of their text.
  PrexCard(
    modifier = Modifier.height(24.dp),
    contentPadding = PaddingValues(horizontal = 8.dp),
    contentAlignment = Alignment.Center,
    shape = RoundedCornerShape(4.dp),
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The label uses the level2 colour and strong style, while the value below uses level4 and a
      // monospace style, so digits keep their width as prices change.
      PrexText(
        text = "High",
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        style = PrexTheme.typeScale.textStrongS,
      )
      PrexText(
        text = ro.highPrice,
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.monospaceTextRegularS,
      )
    }
  }
  // Same card layout as the high chip, showing the low price.
  PrexCard(
    modifier = Modifier.height(24.dp),
    contentPadding = PaddingValues(horizontal = 8.dp),
    contentAlignment = Alignment.Center,
    shape = RoundedCornerShape(4.dp),
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      PrexText(
        text = "Low",
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        style = PrexTheme.typeScale.textStrongS
      )
      PrexText(
        text = ro.lowPrice,
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.monospaceTextRegularS,
      )
    }
  }
  // Same card layout again, showing the formatted volume.
  PrexCard(
    modifier = Modifier.height(24.dp),
    contentPadding = PaddingValues(horizontal = 8.dp),
    contentAlignment = Alignment.Center,
    shape = RoundedCornerShape(4.dp),
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      PrexText(
        text = "Vol.",
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        style = PrexTheme.typeScale.textStrongS,
      )
      PrexText(
        text = ro.volume,
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.monospaceTextRegularS,
      )
    }
  }
}
