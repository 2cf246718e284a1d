/*
 * Draws the page shown after a position close has executed, and takes every value from one
 * CloseResultRO. From top to bottom it shows the symbol icon, a title, the realized PnL, and a
 * card with quantity, closing price and entry price. Three optional sections follow, each switched
 * on by its own field of the RO: the share toggle, the remaining-quantity warning and loss
 * protection. The page keeps no state of its own, so the share toggle's change goes out through
 * onCheckedChange and the new value must come back in a fresh closeResultRO.
 */
package com.fenrolix.android.prex.presentations.ui.close.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.close.CloseType
import com.fenrolix.android.prex.presentations.ui.close.CloseAID
import com.fenrolix.android.prex.presentations.ui.close.result.component.LossProtection
import com.fenrolix.android.prex.presentations.ui.close.result.component.CloseResult
import com.fenrolix.android.prex.presentations.ui.close.result.component.CloseResultTitle
import com.fenrolix.android.prex.presentations.ui.order.result.components.ShareToPositionFeed
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The opt-in is needed because FlowRow, used for the quantity line, is marked experimental in
 * Compose foundation.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CloseExecutedPage(
  closeResultRO: CloseResultRO,
  modifier: Modifier = Modifier,
  onCheckedChange: (Boolean) -> Unit,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The test tag is built by CloseAID from displayShortName, so each symbol gets a different tag
    // on its icon.
    SymbolImage(
      model = closeResultRO.icon,
      modifier = Modifier
        .size(40.dp)
        .taid(CloseAID.closeConfirmationImage(closeResultRO.displayShortName)),
    )
    Spacer(Modifier.height(16.dp))
    CloseResultTitle(
      symbol = closeResultRO.displayShortName,
      type = closeResultRO.closeType,
    )
    Spacer(Modifier.height(24.dp))
    // RealizedPnl gets the whole RO because its percentage line depends on closeType as well as on
    // the PnL fields.
    RealizedPnl(
      closeResultRO = closeResultRO,
      modifier = Modifier.fillMaxWidth(),
    )
    Spacer(Modifier.height(24.dp))
    // Inside extraContent, the entry price string is remembered with entryPrice as its key. It is
    // formatted with commas and gets the USDT suffix again only when that value changes.
    CloseResult(
      modifier = Modifier.fillMaxWidth(),
      primaryContent = {
        PrexText(
          text = stringResource(2131886175),
          style = PrexTheme.typeScale.textRegularS,
          color = PrexTheme.color.neutral3,
        )
        FlowRow(
          horizontalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterHorizontally),
        ) {
          // Quantity and unit are separate texts in a FlowRow, so the unit moves to its own line
          // when both don't fit. Int.MAX_VALUE maxLines lets a long value wrap instead of being
          // cut off.
          PrexText(
            text = closeResultRO.tradedQty.toString(),
            style = PrexTheme.typeScale.titleStrongXS,
            modifier = Modifier.taid("close_confirmation_quantity_value"),
            maxLines = Int.MAX_VALUE,
          )
          PrexText(
            text = closeResultRO.qtyUnit,
            style = PrexTheme.typeScale.titleStrongXS,
            maxLines = Int.MAX_VALUE,
          )
        }
      },
      secondaryContent = {
        PrexText(
          text = stringResource(R.string.Position_close_r250401_Close_price_usdt),
          style = PrexTheme.typeScale.textRegularS,
          color = PrexTheme.color.neutral3,
        )
        PrexText(
          text = closeResultRO.closingPrice.toString(useComma = true),
          style = PrexTheme.typeScale.titleStrongXS,
          modifier = Modifier.taid("close_confirmation_closing_price_value"),
        )
      },
      extraContent = {
        val entryPrice = remember(closeResultRO.entryPrice) {
          "${closeResultRO.entryPrice.toString(useComma = true)} USDT"
        }
        PrexCard(
          modifier = Modifier.fillMaxWidth(),
          backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
          shape = RoundedCornerShape(8.dp),
          contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
        ) {
          // The Row's 12dp spacedBy also applies around the weighted Spacer. The label and the
          // value are therefore at least 24dp apart, and the value is pushed to the right edge.
          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
          ) {
            PrexText(
              text = stringResource(R.string.Assets_r250401_Entry_price),
              color = PrexTheme.fdsColor.contentDefaultLevel2,
              style = PrexTheme.typeScale.textRegularS,
            )
            Spacer(Modifier.weight(1f))
            PrexText(
              text = entryPrice,
              color = PrexTheme.fdsColor.contentDefaultLevel4,
              style = PrexTheme.typeScale.textRegularS,
            )
          }
        }
      },
    )
    // showShareToPositionFeed decides whether the toggle exists at all. enableShareToPositionFeed
    // only decides whether it responds, and shareToPositionFeed sets its checked state.
    if (closeResultRO.showShareToPositionFeed) {
      Spacer(Modifier.height(24.dp))
      ShareToPositionFeed(
        selected = closeResultRO.shareToPositionFeed,
        enabled = closeResultRO.enableShareToPositionFeed,
        onCheckedChange = { onCheckedChange(it) },
      )
    }
    // An empty remainingQtyText removes both the text and its 24dp spacer. Any non-empty text is
    // shown centered in the negative-state color and may wrap without a line limit.
    if (closeResultRO.remainingQtyText.isNotEmpty()) {
      Spacer(Modifier.height(24.dp))
      PrexText(
        text = closeResultRO.remainingQtyText,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        maxLines = Int.MAX_VALUE,
        style = PrexTheme.typeScale.textRegularM,
        color = PrexTheme.fdsColor.contentStateNegative,
      )
    }
    // With the 24dp spacer and the 16dp vertical padding, the gap above the loss protection
    // content is 40dp in total.
    if (closeResultRO.lossProtectionRO.visible) {
      Spacer(Modifier.height(24.dp))
      LossProtection(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
        ro = closeResultRO.lossProtectionRO,
      )
    }
    // This bottom spacing is added whichever optional sections are shown.
    Spacer(Modifier.height(8.dp))
  }
}

/**
 * Both the amount and the percentage are drawn in the color given by realizedPnlStatus.color().
 * The texts arrive already formatted in the RO.
 */
@Composable
private fun RealizedPnl(
  modifier: Modifier = Modifier,
  closeResultRO: CloseResultRO,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(2.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    PrexText(
      text = stringResource(R.string.Position_close_r250401_Realized_pnl_usdt),
      style = PrexTheme.typeScale.textRegularS,
      color = PrexTheme.color.neutral3,
    )
    Row(
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier.align(Alignment.CenterHorizontally),
    ) {
      // The suffixes no1 and no2 tell the amount and the percentage apart in UI tests.
      PrexText(
        text = closeResultRO.realizedPnlText,
        color = closeResultRO.realizedPnlStatus.color(),
        style = PrexTheme.typeScale.titleStrongXS,
        modifier = Modifier.taid("close_confirmation_rpnl_value_no1"),
      )
      // The percentage is only shown when the whole position was closed
      if (closeResultRO.closeType != CloseType.PartialClose) {
        PrexText(
          text = closeResultRO.realizedPnlPctText,
          color = closeResultRO.realizedPnlStatus.color(),
          style = PrexTheme.typeScale.textRegularM,
          modifier = Modifier.taid("close_confirmation_rpnl_value_no2"),
        )
      }
    }
  }
}
