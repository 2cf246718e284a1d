/*
 * Builds the symbol header of the add-position popup: an extension maps controller state into an
 * AddPositionSymbolInfoRO, and a composable draws the icon, name, mid price and side and leverage
 * badges from it. The mapping reads the instrument, the pSwapVO mid price and the config check
 * from orderControllerVO.value. The position side and leverage come from currentPosition. The
 * composable applies the single showPlaceholder flag to the image, the text column and the badges,
 * so all three switch to placeholders together while the config is not valid.
 */
package com.fenrolix.order.presentation.addPosition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.position.side
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.badgeColors
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.positionSide
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.badge.Badge
import com.fenrolix.library.fds.parts.badge.BadgeType
import com.fenrolix.library.fds.parts.badge.DefaultBadgeColors
import com.fenrolix.library.fds.parts.badge.DefaultBadgeContents
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.isConfigValid
import com.fenrolix.order.entities.open.perp.base.pSwapVO

import java.math.RoundingMode

fun AddPositionControllerVO.symbolInfoRO(): AddPositionSymbolInfoRO {
  val instrument = orderControllerVO.value.instrumentVO
  val midPrice = orderControllerVO.value.pSwapVO.midPrice
  // The mid price is formatted to the instrument's pricePrecision with RoundingMode.UP. For
  // example, at precision 2, 65000.123 becomes 65000.13. currentPosition.side() is converted to
  // the display side used by the badges.
  return AddPositionSymbolInfoRO(
    icon = instrument.icon,
    displayShortName = instrument.displayShortName,
    midPrice = midPrice.toString(
      instrument.pricePrecision,
      RoundingMode.UP,
      true,
      true
    ),
    positionSide = currentPosition.side().positionSide(),
    leverage = currentPosition.initLeverage,
    showPlaceholder = !orderControllerVO.value.isConfigValid
  )
}

@Composable
fun AddPositionSymbolInfo(
  modifier: Modifier = Modifier,
  ro: AddPositionSymbolInfoRO
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The image and the text column both show displayShortName. While showPlaceholder is true, the
    // 32dp image is covered by the placeholder.
    SymbolImage(
      Modifier
        .size(32.dp)
        .prexPlaceholder(ro.showPlaceholder),
      ro.icon,
      ro.displayShortName
    )
    Spacer(modifier = Modifier.width(8.dp))
    // weight(1f) gives the column all width left after the image and spacer. This pushes the
    // badges to the far end of the row however short the name is.
    Column(
      modifier = Modifier
        .weight(1f)
        .prexPlaceholder(ro.showPlaceholder),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The taid values tag these texts with fixed identifiers. Keep them stable wherever anything
      // looks the texts up by id.
      PrexText(
        text = ro.displayShortName,
        modifier = Modifier.taid("ap_popup_product_name"),
        style = PrexTheme.typeScale.textStrongL,
        color = PrexTheme.fdsColor.contentDefaultLevel4
      )
      PrexText(
        text = ro.midPrice,
        modifier = Modifier.taid("add_position_popup_product_price"),
        style = PrexTheme.typeScale.textRegularM,
        color = PrexTheme.fdsColor.contentDefaultLevel2
      )
    }
    Badges(
      modifier = Modifier.prexPlaceholder(ro.showPlaceholder),
      side = ro.positionSide,
      leverage = ro.leverage
    )
  }
}

/**
 * Draws the side badge and the leverage badge 4dp apart, aligned to the top of the row.
 */
@Composable
private fun Badges(modifier: Modifier = Modifier, side: PositionDisplaySide, leverage: Int) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.Top
  ) {
    // When icon() returns null for a side, this Row stays empty even though a leverage value is
    // known. The placeholder modifier is still applied to it.
    val icon = side.icon()
    // Both badges are shown only when the side has an icon
    if (icon != null) {
      // The label is side.name followed by the side's icon, coloured by badgeColors(). The tag
      // comes from Accessibility.markPositionType, so it varies with the side.
      Badge(
        Modifier.wrapContentWidth().taid(Accessibility.markPositionType(side)),
        BadgeType.Outline,
        side.badgeColors(),
        DefaultBadgeContents.IconTrailing(side.name, icon)
      )
      // The leverage is shown as the integer followed by "x", so 10 renders as "10x".
      Badge(
        Modifier.wrapContentWidth().taid("add_position_popup_lvg_value"),
        BadgeType.Outline,
        DefaultBadgeColors.Neutral,
        DefaultBadgeContents.TextOnly("${leverage}x")
      )
    }
  }
}

/**
 * Renders the header in light and dark themes with fixed sample values and placeholders turned
 * off.
 */
@PreviewLightDark
@Composable
private fun AddPositionSymbolInfoPreview() {
  PrexTheme {
    AddPositionSymbolInfo(
      modifier = Modifier,
      ro = AddPositionSymbolInfoRO(
        icon = "",
        displayShortName = "BTCUSDT",
        midPrice = "65,000.00",
        positionSide = PositionDisplaySide.Long,
        leverage = 10,
        showPlaceholder = false
      )
    )
  }
}
