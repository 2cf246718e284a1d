/*
 * Draws the holdings cards of an assets screen with Jetpack Compose. AssetHoldingPanel renders an
 * AssetItem as a header with icon, name and action icons, then a divider, then a column of label
 * and value rows, and ends with a full-width bottom button. Which rows appear depends on the
 * item's flags and texts. USDTHoldingPanel renders a HoldingItem as a shorter card with fixed test
 * tags and an available-amount line. Both cards share BottomButton, and small private composables
 * supply the button labels. Nothing here keeps state: each click is handed to a lambda supplied by
 * the caller, and the layout is recomputed from the item alone.
 */
package com.fenrolix.android.prex.presentations.ui.holdings

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.asset.AssetAID
import com.fenrolix.android.prex.presentations.ui.asset.AssetItem
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.library.fds.parts.textButton.TextButtonScope
import com.fenrolix.library.fds.parts.textButton.TextButtonState

/**
 * Builds the card for one asset from top to bottom, gating sections on the item. showPnl controls
 * both the share icon and the PnL row. An empty holdingAverageCostText hides the average-cost row.
 * isRecurringAvailable hides the recurring-buy row. Test tags come from AssetAID keyed by
 * currencyName, so several panels in one list get distinct tags.
 */
@Composable
fun AssetHoldingPanel(
    item: AssetItem,
    onClickSharePnlButton: () -> Unit,
    onClickMoreAction: () -> Unit,
    onClickBottomButton: () -> Unit,
    onClickAverageCost: () -> Unit,
    onClickRecurringButton: () -> Unit,
) {
    // The theme colour is passed by position rather than by name, so it binds to whatever PrexCard
    // declares as its second parameter.
    PrexCard(
        modifier = Modifier.fillMaxWidth(),
        PrexTheme.fdsColor.bgDefaultLevel1,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically) {

                SymbolImage(
                    modifier = Modifier
                        .size(24.dp)
                        .taid(AssetAID.assetsYaSymbolIcon(item.currencyName)),
                    model = item.iconUrl
                )

                Spacer(modifier = Modifier.width(8.dp))

                PrexText(
                    modifier = Modifier
                        .taid(AssetAID.assetsYaCurrencyName(item.currencyName)),
                    text = item.symbolFullText,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textStrongL,
                )

                // The weighted spacer takes all leftover width, pushing the share and more-action
                // icons to the right edge while the icon and name stay on the left.
                Spacer(modifier = Modifier.weight(1f))

                // The share icon only makes sense when a PnL is shown, so it reads the same flag
                // as the PnL row further down.
                if (item.showPnl) {
                    PrexIcon(
                        modifier = Modifier
                            .size(24.dp)
                            .taid(AssetAID.assetsYaButtonShare(item.currencyName))
                            .singleClickable { onClickSharePnlButton() },
                        resId = R.drawable.ic_outlined_share,
                        tint = PrexTheme.fdsColor.contentDefaultLevel2,
                    )
                    // The gap is added inside this branch, so when the share icon is hidden the
                    // more-action icon sits at the edge without an empty 8dp gap before it.
                    Spacer(modifier = Modifier.width(8.dp))
                }

                PrexIcon(
                    modifier = Modifier
                        .size(24.dp)
                        .taid(AssetAID.assetsYaButtonMoreAction(item.currencyName))
                        .singleClickable { onClickMoreAction() },
                    resId = R.drawable.ic_outlined_more_horiz,
                    tint = PrexTheme.fdsColor.contentDefaultLevel2,
                )
            }

            Spacer(Modifier.height(12.dp))

            PrexDivider(
                modifier = Modifier.fillMaxWidth(),
                color = PrexTheme.fdsColor.borderDefaultLevel1,
                thickness = 1.dp,
            )

            // The PnL row is skipped when showPnl is false, and the holdings row then follows the
            // divider directly after the shared 8dp spacer below.
            if (item.showPnl) {

                Spacer(Modifier.height(8.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    PrexText(
                        modifier = Modifier
                            .taid(AssetAID.assetsYaTitlePnl(item.currencyName)),
                        text = stringResource(R.string.Assets_r250401_Pnl),
                        style = PrexTheme.typeScale.textRegularS,
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                    )

                    Spacer(Modifier.weight(1f))

                    // The text and its colour come from separate fields: the value shows
                    // holdingPnLText, while the colour is derived from holdingPnLStatus through
                    // the color() extension.
                    PrexText(
                        modifier = Modifier
                            .taid(AssetAID.assetsYaValuePnl(item.currencyName)),
                        text = item.holdingPnLText,
                        color = item.holdingPnLStatus.color(),
                        style = PrexTheme.typeScale.textStrongL,
                    )
                }

            }

            Spacer(Modifier.height(8.dp))

            Row(verticalAlignment = Alignment.Top) {

                // This label resolves its string through the app module's R, while the other
                // labels use the imported core presentation R, so each lookup must name the module
                // that defines the string.
                PrexText(
                    modifier = Modifier
                        .taid(AssetAID.assetsYaTitleHoldings(item.currencyName)),
                    text = stringResource(com.fenrolix.android.prex.R.string.Assets_r250401_Holdings),
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                )

                Spacer(Modifier.weight(1f))

                // End alignment right-aligns both value lines under each other against the card's
                // right edge.
                Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Top) {

                    // The quantity and currency name are joined with one space; if qty renders as
                    // 0.5 and currencyName is BTC, the line reads "0.5 BTC".
                    PrexText(
                        modifier = Modifier
                            .taid(AssetAID.assetsYaValueHoldings(item.currencyName)),
                        text = "${item.qty} ${item.currencyName}",
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularL,
                    )

                    // Second, smaller line: the holding expressed in the quote currency, already
                    // formatted by the item.
                    PrexText(
                        modifier = Modifier
                            .taid(AssetAID.assetsYaTickerValueNo2(item.currencyName)),
                        text = item.qtyInQuoteCurrencyText,
                        color = PrexTheme.fdsColor.contentDefaultLevel1,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                }
            }

            // The average-cost text is both the visibility test and the button label, so the row
            // only appears when there is a label to show.
            if (item.holdingAverageCostText.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                // Its 8dp top gap sits inside the condition, so a hidden row leaves no spacing
                // behind.
                Row(verticalAlignment = Alignment.Top) {

                    PrexText(
                        modifier = Modifier
                            .taid(AssetAID.assetsYaTitleAverageCost(item.currencyName)),
                        text = stringResource(R.string.Assets_r250401_Average_cost),
                        style = PrexTheme.typeScale.textRegularS,
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                    )

                    Spacer(Modifier.weight(1f))

                    // This button gets no taid modifier of its own; its test tag is set on the
                    // Content inside AverageCostButtonContent.
                    TextButton(
                        onClick = { onClickAverageCost() },
                        hierarchy = TextButtonHierarchy.Secondary,
                        size = TextButtonSize.Medium,
                        state = TextButtonState.Enabled,
                        content = {
                               AverageCostButtonContent(item = item)
                        }
                    )

                }
            }

            // Like the average-cost row, its spacer lives inside the condition, so the card
            // shrinks cleanly when recurring buys are unavailable.
            if (item.isRecurringAvailable) {
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.Top) {

                    PrexText(
                        modifier = Modifier
                            .taid(AssetAID.assetsYaTitleRecurringBuy(item.currencyName)),
                        text = stringResource(R.string.Assets_r250401_Recurring_buy),
                        style = PrexTheme.typeScale.textRegularS,
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                    )

                    Spacer(Modifier.weight(1f))

                    TextButton(
                        modifier = Modifier
                            .taid(AssetAID.assetsYaButtonSetRecurringBuy(item.currencyName)),
                        onClick = { onClickRecurringButton() },
                        hierarchy = if (item.isOnGoingRecurringSymbol) TextButtonHierarchy.Secondary else TextButtonHierarchy.Primary,
                        size = TextButtonSize.Medium,
                        state = TextButtonState.Enabled,
                        content = {
                            RecurringBuyButtonContent(item = item)
                        }
                    )

                }
            }

            // The 16dp gap before the bottom button follows whichever row was shown last.
            Spacer(Modifier.height(16.dp))

            // The button's label is AssetBottomButtonContent; the click goes to
            // onClickBottomButton.
            BottomButton(
                onClick = { onClickBottomButton() },
                content = {
                    AssetBottomButtonContent(item = item)
                }
            )


        }
    }
}

/**
 * Builds a plainer card for a HoldingItem: a header with only the more-action icon, a holdings row
 * with total and available amounts, and a bottom button. It has no PnL, share, average-cost or
 * recurring-buy sections. Most test tags are fixed strings rather than built from currencyName.
 */
@Composable
fun USDTHoldingPanel(
    item: HoldingItem,
    onClickMoreAction: () -> Unit,
    onClickBottomButton: () -> Unit,
) {
    // The outer Box only fills the width and pins the card to the top start.
    Box(Modifier
        .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        PrexCard(
            modifier = Modifier.fillMaxWidth(),
            PrexTheme.fdsColor.bgDefaultLevel1,
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(verticalAlignment = Alignment.CenterVertically) {

                    SymbolImage(
                        modifier = Modifier
                            .taid("assets_ya_symbol_icon_usdt")
                            .size(24.dp)
                            .taid(AssetAID.assetsYaImage(item.currencyName)),
                        model = item.iconUrl,
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    PrexText(
                        modifier = Modifier
                            .taid("assets_ya_currency_name_usdt"),
                        text = item.symbolFullText,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textStrongL,
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    PrexIcon(
                        modifier = Modifier
                            .taid("assets_ya_button_more_action_usdt")
                            .size(24.dp)
                            .singleClickable { onClickMoreAction() },
                        resId = R.drawable.ic_outlined_more_horiz,
                        tint = PrexTheme.fdsColor.contentDefaultLevel2,
                    )
                }

                Spacer(Modifier.height(12.dp))

                PrexDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = PrexTheme.fdsColor.borderDefaultLevel1,
                    thickness = 1.dp,
                )

                Spacer(Modifier.height(8.dp))

                Row(verticalAlignment = Alignment.Top) {
                    // The holdings title uses a fixed tag, unlike the currency-keyed title tag in
                    // AssetHoldingPanel.
                    PrexText(
                        modifier = Modifier
                            .taid("assets_ya_assets_title"),
                        text = stringResource(com.fenrolix.android.prex.R.string.Assets_r250401_Holdings),
                        style = PrexTheme.typeScale.textRegularS,
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                    )

                    Spacer(Modifier.weight(1f))

                    Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Top) {

                        // The same "quantity currency" text as the asset card, but in the smaller
                        // textRegularM style.
                        PrexText(
                            modifier = Modifier
                                .taid(AssetAID.assetsYaValueHoldings(item.currencyName)),
                            text = "${item.qty} ${item.currencyName}",
                            color = PrexTheme.fdsColor.contentDefaultLevel4,
                            style = PrexTheme.typeScale.textRegularM,
                        )

                        // The localized "Avail" label and qtyInAvailableText are joined with one
                        // space into a single text, so both share one tag and one style.
                        PrexText(
                            modifier = Modifier
                                .taid(AssetAID.assetsYaValueHoldingsAvail(item.currencyName)),
                            text = "${stringResource(R.string.Assets_r250401_Avail)} ${item.qtyInAvailableText}",
                            color = PrexTheme.fdsColor.contentDefaultLevel1,
                            style = PrexTheme.typeScale.textRegularS,
                        )
                    }
                }

                Spacer(Modifier.height(16.dp))

                // The label is UsdtBottomButtonContent, whose tag does not depend on the currency.
                BottomButton(
                    onClick = { onClickBottomButton() },
                    content = {
                        UsdtBottomButtonContent(item = item)
                    }
                )
            }
        }
    }
}

/**
 * Draws the full-width outlined action button shared by both panels and puts the caller's row
 * content at its centre. Height is fixed at 32dp. The border is applied before the padding, so it
 * traces the outer edge while the content is inset. With 8dp of vertical padding on each side, the
 * content gets 32 − 2 × 8 = 16dp of height. Longer or taller content is not given more room.
 */
@Composable
fun BottomButton(
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .border(1.dp, PrexTheme.fdsColor.borderDefaultLevel2, RoundedCornerShape(5.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .singleClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {

        // The content lambda runs in this Row's RowScope, so callers can place several items side
        // by side and use row modifiers such as weight; the items are centred vertically.
        Row(verticalAlignment = Alignment.CenterVertically) {
            content()
        }
    }
}

/**
 * The average cost as the label of its text button.
 */
@Composable
private fun TextButtonScope.AverageCostButtonContent(item: AssetItem) {
    Content(
        modifier = Modifier.taid(AssetAID.assetsYaValueAverageCost(item.currencyName)),
        text = item.holdingAverageCostText,
    )
}

/**
 * "Recurring" while a recurring buy runs for the symbol, otherwise "Set recurring".
 */
@Composable
private fun TextButtonScope.RecurringBuyButtonContent(item: AssetItem) {
    Content(
        text = stringResource(
            if (item.isOnGoingRecurringSymbol) com.fenrolix.android.prex.R.string.Assets_r250401_Recurring
            else com.fenrolix.android.prex.R.string.Assets_r250401_Set_recurring
        ),
    )
}

/**
 * Bottom-button label for an asset: leftButtonText in the strong small style, tagged per currency
 * with the trade-button tag.
 */
@Composable
private fun RowScope.AssetBottomButtonContent(item: AssetItem) {
    PrexText(
        modifier = Modifier.taid(AssetAID.assetsYaButtonTrade(item.currencyName)),
        text = item.leftButtonText,
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.textStrongS,
    )
}

/**
 * Bottom-button label for USDT: the same styling as the asset label, but with the single fixed
 * deposit tag from AssetAID.
 */
@Composable
private fun RowScope.UsdtBottomButtonContent(item: HoldingItem) {
    PrexText(
        modifier = Modifier.taid(AssetAID.assetsYAButtonDepositUSDT),
        text = item.leftButtonText,
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.textStrongS,
    )
}
