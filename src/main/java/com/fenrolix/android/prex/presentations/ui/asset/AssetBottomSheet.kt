/*
 * Builds the Compose bottom sheets for the asset screens. Three sheets explain how balance figures
 * are made up, one shows bonus info with a link, one offers deposit, withdraw, convert and
 * optional recurring actions for a holding, one lists assets to start a recurring buy from, and
 * one explains average cost with Close and Update buttons. Each sheet is drawn inside
 * CommonBottomSheetView and reports taps through the lambdas it is given. The transaction and
 * recurring-buy sheets also close themselves through LocalSheetController after running the
 * callback. Shared row helpers draw each label/description pair and each round action button.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.prex.presentations.ui.holdings.HoldingItem
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.Button
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.prex.R

/**
 * Explains what makes up the total balance. isSpotOnlyRegulation switches both the formula text
 * and the set of rows shown: true gives 3 rows (non-USDT holdings, available funds, funds
 * reserved), which match the fixed formula sentence; false gives 5 rows, adding positions before
 * them and launchpool after them. onClickOk is the sheet's only action.
 */
@Composable
fun BalanceInfoSheet(
    isSpotOnlyRegulation: Boolean,
    onClickOk:()->Unit
) {
    // Modifier order matters: the background is drawn first, so the neutral5 colour also fills the
    // 16.dp side and 32.dp top and bottom padding.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 32.dp)
        ) {
        Title(
            text = stringResource(CoreR.string.Assets_r250401_total_balance_title_calc),
            modifier = Modifier.taid("assets_title_no1_info_title")
        )
        Spacer(modifier = Modifier.height(16.dp))
        // In spot-only mode this is a fixed English sentence rather than a string resource, so it
        // is not localised. Int.MAX_VALUE lets the formula wrap over as many lines as it needs.
        PrexText(
            text = if (isSpotOnlyRegulation) "Total Balance = Non-USDT holdings + Available Funds + Funds Reserved" else stringResource(CoreR.string.Assets_r250401_total_balance_desc_formula),
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            modifier = Modifier.taid("assets_title_no1_info_description"),
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )

        Spacer(modifier = Modifier.height(16.dp))
        PrexDivider(
            modifier = Modifier
                .fillMaxWidth(),
            color = PrexTheme.fdsColor.borderDefaultLevel1,
        )

        // Each optional row brings its own leading or trailing 10.dp Spacer inside its if-block.
        // Because of this, dropping a row in spot-only mode leaves no doubled or dangling gap.
        Spacer(modifier = Modifier.height(16.dp))

        // [Part 1] 포지션 관련
        if (!isSpotOnlyRegulation) {
            // Positions appear only when derivatives are allowed, which is when
            // isSpotOnlyRegulation is false.
            BottomSheetFormulaItem(
                title = stringResource(CoreR.string.Assets_r250401_total_balance_label_positions),
                description = stringResource(CoreR.string.Assets_r250401_total_balance_desc_positions)
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        // [Part 2] 현물 관련 (Balance)
        BottomSheetFormulaItem(
            title = stringResource(CoreR.string.Assets_r250401_total_balance_label_non_usdt_holdings),
            description = stringResource(CoreR.string.Assets_r250401_total_balance_desc_non_usdt_holdings)
        )

        // [Part 3] 사용 가능 & 동결 자산
        Spacer(modifier = Modifier.height(10.dp))

        BottomSheetFormulaItem(
            title = stringResource(CoreR.string.Assets_r250401_total_balance_label_available_funds),
            description = stringResource(CoreR.string.Assets_r250401_total_balance_desc_available_funds)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The title always comes from resources, but the description changes with regulation.
        // Spot-only mode uses a fixed English line that describes only USDT reserved for spot
        // orders.
        BottomSheetFormulaItem(
            title = stringResource(CoreR.string.Assets_r250401_total_balance_label_funds_reserved),
            description = if (isSpotOnlyRegulation) "USDT reserved for pending spot orders." else stringResource(CoreR.string.Assets_r250401_total_balance_desc_funds_reserved),
        )

        // [Part 4] 런치풀 스테이킹
        if (!isSpotOnlyRegulation) {
            // Launchpool is the last row and shows only outside spot-only mode. Its spacer sits
            // above it, so the list still ends directly on funds reserved when it is hidden.
            Spacer(modifier = Modifier.height(10.dp))
            BottomSheetFormulaItem(
                title = stringResource(CoreR.string.Assets_r250401_total_balance_label_launchpool),
                description = stringResource(CoreR.string.Assets_r250401_total_balance_desc_launchpool)
            )
        }

        // Sets a 32.dp gap between the last formula row and the full-width OK button.
        Spacer(modifier = Modifier.height(32.dp))

        // Button only forwards the tap to onClickOk. Whether the sheet closes is left to the
        // caller, because this sheet never reads the sheet controller.
        Button(
            modifier = Modifier.fillMaxWidth(),
            content = {
                PrexText(stringResource(CoreR.string.Common_title_Okay))
            },
            onClick = {
                onClickOk.invoke()
            }
        )
    }
}

/**
 * Draws one label/description pair in the small type scale. The title uses level-4 content colour
 * and strong weight, the description uses level-2 and regular weight. Both allow unlimited lines,
 * so long translations wrap instead of being cut. There is no spacing between the two texts;
 * callers place Spacers between items.
 */
@Composable
fun BottomSheetFormulaItem(
    title: String,
    description: String
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        PrexText(
            text = title,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textStrongS
        )
        PrexText(
            text = description,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularS
        )
    }
}

/**
 * Draws the same pair as BottomSheetFormulaItem, but in the medium type scale. Here the
 * description uses level-3 colour and there is a fixed 2.dp gap between title and description.
 */
@Composable
fun BottomSheetFormulaItemM(
    title: String,
    description: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        PrexText(
            text = title,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textStrongM
        )
        PrexText(
            text = description,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}

/**
 * Explains how spot holdings are calculated. It shows the formula text, then a shaded box with the
 * price criteria, then a divider, then five formula rows: unrealized PnL, funds invested,
 * non-tradable assets, available funds and funds reserved. It has one OK button that calls
 * onClickOk.
 */
@Composable
fun YourAssetInfoSheet(
    onClickOk:()->Unit
) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 32.dp)
    ) {
        Title(
            text = stringResource(CoreR.string.Assets_r250401_spot_holdings_title_calc),
            modifier = Modifier.taid("assets_ya_info_title")
        )
        Spacer(modifier = Modifier.height(16.dp))

        // This description reuses the same test tag string as the description in BalanceInfoSheet.
        PrexText(
            text = stringResource(CoreR.string.Assets_r250401_spot_holdings_desc_formula),
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            modifier = Modifier.taid("assets_title_no1_info_description"),
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The background comes before the padding, so the rounded 8.dp level-2 fill covers the
        // 12.dp and 8.dp inner padding around the price-criteria texts.
        val policyBoxModifier = Modifier
            .background(
                PrexTheme.fdsColor.bgDefaultLevel2,
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp)

        // The Box itself has no width modifier. The inner Column's fillMaxWidth takes the full
        // width passed down, so the shaded box spans the sheet width inside the sheet's 16.dp side
        // padding.
        Box(modifier = policyBoxModifier) {
            Column(modifier = Modifier.fillMaxWidth()) {
                PrexText(
                    text = stringResource(CoreR.string.Assets_r250401_spot_holdings_label_price_criteria),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textStrongS
                )
                Spacer(modifier = Modifier.height(4.dp))
                PrexText(
                    text = stringResource(CoreR.string.Assets_r250401_spot_holdings_desc_price_criteria),
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularS
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        PrexDivider(
            modifier = Modifier
                .fillMaxWidth(),
            color = PrexTheme.fdsColor.borderDefaultLevel1,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The first of five formula rows. Each row after it is preceded by a 10.dp Spacer, so the
        // gaps between rows stay even.
        BottomSheetFormulaItem(
            title = stringResource(CoreR.string.Assets_r250401_spot_holdings_label_unrealized_pnl),
            description = stringResource(CoreR.string.Assets_r250401_spot_holdings_desc_unrealized_pnl)
        )
        Spacer(modifier = Modifier.height(10.dp))

        // [Item 2] Funds Invested
        BottomSheetFormulaItem(
            title = stringResource(CoreR.string.Assets_r250401_spot_holdings_label_funds_invested),
            description = stringResource(CoreR.string.Assets_r250401_spot_holdings_desc_funds_invested)
        )
        Spacer(modifier = Modifier.height(10.dp))

        // [Item 3] Non-tradable Assets
        BottomSheetFormulaItem(
            title = stringResource(CoreR.string.Assets_r250401_spot_holdings_label_non_tradable_assets),
            description = stringResource(CoreR.string.Assets_r250401_spot_holdings_desc_non_tradable_assets)
        )
        Spacer(modifier = Modifier.height(10.dp))

        // [Item 4] Available Funds
        BottomSheetFormulaItem(
            title = stringResource(CoreR.string.Assets_r250401_spot_holdings_label_available_funds),
            description = stringResource(CoreR.string.Assets_r250401_spot_holdings_desc_available_funds)
        )
        Spacer(modifier = Modifier.height(10.dp))

        // [Item 5] Funds Reserved
        BottomSheetFormulaItem(
            title = stringResource(CoreR.string.Assets_r250401_spot_holdings_label_funds_reserved),
            description = stringResource(CoreR.string.Assets_r250401_spot_holdings_desc_funds_reserved)
        )
        Spacer(modifier = Modifier.height(32.dp))

        // As in BalanceInfoSheet, tapping OK only calls onClickOk and does not close the sheet
        // here.
        Button(
            modifier = Modifier.fillMaxWidth(),
            content = {
                PrexText(stringResource(CoreR.string.Common_title_Okay))
            },
            onClick = {
                onClickOk.invoke()
            }
        )
    }
}

/**
 * Explains the USDT bonus: a title, a long description with unlimited lines, and a tappable link.
 * The sheet has no OK or close control of its own, so the link is the only action it exposes.
 */
@Composable
fun YourAssetBonusInfoSheet(
    onClickLearnMore: () -> Unit,
) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 32.dp)
    ) {
        Title(
            text = stringResource(CoreR.string.Assets_r250401_Usdt_bonus),
            modifier = Modifier.taid("ya_learn_more_no1_title")
        )

        Spacer(modifier = Modifier.height(24.dp))

        PrexText(
            text = stringResource(CoreR.string.Assets_r250401_Usdt_bonus_description),
            modifier = Modifier.taid("ya_learn_more_no1_description"),
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularL
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The whole link text is the tap target. It calls onClickLearnMore but does not close the
        // sheet. Unlike the description, it keeps PrexText's default maxLines.
        PrexText(
            text = stringResource(CoreR.string.Assets_r250401_Learn_more_about_flipster_bonus),
            modifier = Modifier
                .taid("ya_learn_more_no1_link")
                .singleClickable { onClickLearnMore() },
            color = PrexTheme.color.primaryBlue,
            style = PrexTheme.typeScale.textStrongM
        )
    }
}

/**
 * Action sheet for one holding. It shows the asset icon and its quantity, then a row of round
 * action buttons. The quantity layout depends on assetItem.isUSDTCurrent. A USDT holding gets a
 * card with the funds available for transfer. Any other asset gets its value in USDT under the
 * quantity. Every action runs its callback and then closes the sheet. The recurring action appears
 * only when showRecurringItem is true.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun YourAssetTransactionBottomSheet(
    assetItem: HoldingItem,
    showRecurringItem: Boolean,
    onClickDeposit: () -> Unit,
    onClickWithdraw: () -> Unit,
    onClickConvert: () -> Unit,
    onClickRecurring: () -> Unit,
) {
    // The controller is read once during composition and captured by the close icon and every
    // action lambda below.
    val sheetController = LocalSheetController.current

    Box() {
        CommonBottomSheetView(
            modifier = Modifier
                .fillMaxWidth()
                .background(PrexTheme.color.neutral5)
                .padding(horizontal = 16.dp),
            horizontal = Alignment.CenterHorizontally
        ) {

            // The close icon aligns to the end of the sheet's content column. Because padding(top
            // = 16.dp) comes before singleClickable, the 16.dp strip above the icon is not part of
            // the tap area.
            PrexIcon(
                resId = R.drawable.ic_btn_close,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.End)
                    .padding(top = 16.dp)
                    .singleClickable { sheetController.closeSheet() }
                    .taid("x_icon")
            )

            Spacer(modifier = Modifier.height(4.dp))

            SymbolImage(
                modifier = Modifier
                    .size(60.dp)
                    .align(Alignment.CenterHorizontally),
                model = assetItem.iconUrl
            )

            Spacer(modifier = Modifier.height(24.dp))

            // USDT takes a different layout: after the quantity it shows a card with the amount
            // available for transfer. Other assets instead show their value in USDT.
            if (assetItem.isUSDTCurrent) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(7.dp, Alignment.CenterHorizontally),
                ) {
                    // YourAssetTransactionQtyRowForUsdt returns a block that is run with this
                    // FlowRow's scope as its receiver. Its items are therefore centred with 7.dp
                    // gaps and wrap onto a new line when they do not fit.
                    YourAssetTransactionQtyRowForUsdt(assetItem)(this)
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The outer 16.dp padding comes before the background, so the neutral6 card is
                // inset from the sheet edges. The second padding then keeps the text 20.dp from
                // the card's sides and 16.dp from its top and bottom.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .background(
                            PrexTheme.color.neutral6,
                            RoundedCornerShape(8.dp),
                        )
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    PrexText(
                        text = stringResource(CoreR.string.Assets_r250401_Available_funds_for_transfer),
                        color = PrexTheme.color.neutral3,
                        style = PrexTheme.typeScale.textRegularM
                    )

                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                    ) {
                        // Shows the available quantity text followed by a separate USDT unit
                        // label, with 2.dp between them. Both are top-aligned so they line up when
                        // the number wraps.
                        PrexText(
                            text = assetItem.qtyInAvailableText,
                            color = PrexTheme.color.neutral1,
                            maxLines = Int.MAX_VALUE,
                            style = PrexTheme.typeScale.textRegularM,
                            modifier = Modifier.taid(AssetAID.availableFundsValueNo2(assetItem.currencyName))
                        )
                        PrexText(
                            text = PrexNumberUnit.USDT.getUnitString(),
                            color = PrexTheme.color.neutral1,
                            maxLines = Int.MAX_VALUE,
                            style = PrexTheme.typeScale.textRegularM
                        )

                    }
                }

                Spacer(modifier = Modifier.height(24.dp))

            } else {
                // This branch is for non-USDT holdings and has no transfer card. It uses a 4.dp
                // gap before the USDT value and a 32.dp gap after it, compared with 24.dp on both
                // sides of the USDT card.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(7.dp, Alignment.CenterHorizontally),
                ) {
                    // Works the same way as the USDT branch: the returned block fills this
                    // FlowRow's scope, with centred items and 7.dp gaps.
                    YourAssetTransactionQtyRowForOtherAssets(assetItem)(this)
                }
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // Shows the holding's value in the quote currency, followed by the USDT unit.
                    // This is the same value-plus-unit pattern as the USDT card, but in neutral3
                    // and the larger L style.
                    PrexText(
                        text = assetItem.qtyInQuoteCurrencyText,
                        color = PrexTheme.color.neutral3,
                        maxLines = Int.MAX_VALUE,
                        style = PrexTheme.typeScale.textRegularL,
                        modifier = Modifier.taid(AssetAID.availableFundsValueNo2(assetItem.currencyName))
                    )
                    PrexText(
                        text = PrexNumberUnit.USDT.getUnitString(),
                        color = PrexTheme.color.neutral3,
                        maxLines = Int.MAX_VALUE,
                        style = PrexTheme.typeScale.textRegularL
                    )

                }
                Spacer(modifier = Modifier.height(32.dp))
            }

            // SpaceBetween puts the first and last action buttons against the 16.dp inner padding
            // and shares the remaining width evenly. With showRecurringItem false, three buttons
            // are spread out; with it true, four are.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            ) {
                // The Modifier passed in here becomes the TransactionItem's Column modifier. The
                // tap area therefore covers both the circle and its label.
                TransactionItem(
                    iconRes = R.drawable.ic_icon_arrow_down_26,
                    label = stringResource(CoreR.string.Assets_r250401_Deposit),
                    modifier =
                        Modifier
                            .singleClickable {
                                onClickDeposit()
                                // The callback runs first and then the sheet is closed, both in
                                // the same tap handler. Withdraw, Convert and Recurring follow the
                                // same order.
                                sheetController.closeSheet()
                            }
                            .taid("tab_deposit_icon"),
                )

                TransactionItem(
                    iconRes = R.drawable.ic_icon_arrow_up_26,
                    label = stringResource(CoreR.string.Assets_r250401_Withdraw),
                    modifier = Modifier
                        .singleClickable {
                        onClickWithdraw()
                        sheetController.closeSheet()
                    }
                        .taid("tab_withdraw_icon"),
                )

                TransactionItem(
                    iconRes = R.drawable.ic_icon_refresh_26,
                    label = stringResource(CoreR.string.Assets_r250401_Convert),
                    modifier = Modifier
                        .singleClickable {
                            onClickConvert()
                            sheetController.closeSheet()
                        }
                        .taid("tab_convert_icon"),
                )

                // The fourth button is added only when showRecurringItem is true. Its test tag
                // follows a different naming pattern from the three tab_ tags above.
                if (showRecurringItem) {
                    TransactionItem(
                        iconRes = 2131231400,
                        label = stringResource(CoreR.string.Assets_r250401_Recurring),
                        modifier = Modifier
                            .singleClickable {
                                onClickRecurring()
                                sheetController.closeSheet()
                            }
                            .taid("spot_more_action_recurring"),
                    )
                }
            }

            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}


/**
 * Draws one action as a 64.dp black circle holding a white-tinted icon, with the label 4.dp below
 * it. All interaction comes from the caller's modifier, which is applied to the outer Column.
 */
@Composable
private fun TransactionItem(
    modifier: Modifier = Modifier,
    iconRes: Int,
    label: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(PrexTheme.color.black, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            PrexIcon(
                resId = iconRes,
                tint = PrexTheme.color.white
            )
        }
        // Ellipsis shortens the label when it is too long for the space SpaceBetween leaves it,
        // which can happen in the four-button row.
        PrexText(
            text = label,
            overflow = TextOverflow.Ellipsis,
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}

/**
 * Lists the assets a recurring buy can be started for. Tapping a row passes that item's
 * displayShortName to onClickItem and then closes the sheet. The close icon at the top closes the
 * sheet without calling onClickItem.
 */
@Composable
fun PromoteRecurringBuyBottomSheet(
    recurringItems: List<PromoteRecurringBuyItemRO>,
    onClickItem: (String) -> Unit,
) {
    // Used only by the close icon. Each list row reads the controller again for its own close.
    val sheetController = LocalSheetController.current

    Box() {
        CommonBottomSheetView(
            modifier = Modifier
                .fillMaxWidth()
                .background(PrexTheme.color.neutral5)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
        ) {
            // close x icon
            PrexIcon(
                resId = R.drawable.ic_close_default,
                modifier = Modifier
                    .align(Alignment.End)
                    .taid("x_icon")
                    .singleClickable { sheetController.closeSheet() }
            )

            Title(
                text = stringResource(CoreR.string.Recurring_buy_r250401_Select_asset_title),
            )

            // Modifier.padding(24.dp) on an empty Spacer gives it 24.dp on every side, so it takes
            // 48.dp of height below the title.
            Spacer(modifier = Modifier.padding(24.dp))

            // The LazyColumn composes rows only as they scroll into view and puts 24.dp between
            // them. An empty recurringItems list shows just the title and close icon.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // The index is ignored and no key is given, so each row is tracked by its position
                // in recurringItems.
                itemsIndexed(recurringItems) { _, recurringItem ->
                    PromoteRecurringBuyBottomSheetItem(recurringItem, onClickItem)
                }
            }
        }
    }
}

/**
 * One tappable row: a 24.dp SVG icon, then the currency name over its short name. The whole row
 * width is the tap target because fillMaxWidth comes before singleClickable.
 */
@Composable
fun PromoteRecurringBuyBottomSheetItem(
    item: PromoteRecurringBuyItemRO,
    onClick: (String) -> Unit,
) {
    val sheetController = LocalSheetController.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .singleClickable {
                // The short name, not the currency name, is what the caller receives. The sheet
                // closes only after the callback returns.
                onClick(item.displayShortName)
                sheetController.closeSheet()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PrexAsyncSvgImage(
            item.iconUrl,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            PrexText(
                text = item.currencyName,
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            PrexText(
                text = item.displayShortName,
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
    }
}

/**
 * Explains the holding's average cost. It shows a card with the symbol and its formatted average
 * cost, a footnote with an icon, and two equal buttons. Close and Update only call their lambdas;
 * this sheet never touches the sheet controller, so dismissing it is left to the caller.
 */
@Composable
fun AverageCostGuideBottomSheet(
    assetItem: AssetItem,
    onClickClose: () -> Unit,
    onClickUpdate: () -> Unit,
) {

    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 32.dp)
    ) {
        Title(
            text = stringResource(CoreR.string.Assets_r250401_Average_cost),
        )

        Spacer(modifier = Modifier.height(16.dp))

        PrexText(
            text = stringResource(CoreR.string.Average_cost_r250401_Average_cost_update_description),
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // 정보 카드
        Column(
            modifier = Modifier
                .background(
                    color = PrexTheme.fdsColor.contentDefaultLevel0, // 배경색
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(start = 12.dp, top=10.dp, end=12.dp, bottom=12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // let only gives assetItem the shorter name item for the two rows below; it does not
            // guard against null.
            assetItem.let { item ->
                // 1. Symbol Row
                Row(
                    verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
                ) {
                    PrexText(
                        text = stringResource(CoreR.string.Assets_r250401_Symbol),
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                        style = PrexTheme.typeScale.textRegularS
                    )
                    // A weighted Spacer makes this Row take all the width it is offered, which
                    // pushes the icon and symbol to the end. The Column holding these rows has no
                    // width modifier, so these weighted rows are what widen the card to the sheet
                    // width.
                    Spacer(modifier = Modifier.weight(1f))

                    SymbolImage(modifier = Modifier.size(20.dp), model = item.iconUrl)

                    Spacer(modifier = Modifier.width(6.dp))
                    PrexText(
                        text = item.symbolFullText,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textStrongL,
                    )
                }

                // 2. Average Cost Row
                Row(
                    verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
                ) {
                    PrexText(
                        text = stringResource(CoreR.string.Assets_r250401_Average_cost),
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                        style = PrexTheme.typeScale.textRegularS
                    )
                    Spacer(modifier = Modifier.weight(1f))

                    // holdingAverageCostText is used as the format argument of the string
                    // resource, so the resource decides where the value goes and what surrounds
                    // it.
                    PrexText(
                        text = stringResource(
                            CoreR.string.asset_your_holdings_average_cost_guide_symbol_item_average_cost_value,
                            item.holdingAverageCostText
                        ),
                        style = PrexTheme.typeScale.textStrongM,
                        modifier = Modifier.taid(AssetAID.assetsYaName(item.symbolFullText)),
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Footnote row: a 14.dp icon, then 4.dp, then the note, which can wrap over unlimited
        // lines beside the icon.
        Row(
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ) {
            PrexIcon(
                resId = 2131230936,
                modifier = Modifier.size(14.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            PrexText(
                text = stringResource(CoreR.string.Average_cost_r250401_Average_cost_footer_note),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularS,
                maxLines = Int.MAX_VALUE
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Each button has weight 1f, so the two share the row width equally after the 8.dp Spacer
        // between them.
        Row(
            verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start
        ) {
            // Both buttons use the same secondary, neutral, large style, so Close and Update look
            // alike and differ only in their text.
            Button(
                modifier = Modifier.weight(1f),
                hierarchy = ButtonHierarchy.Secondary,
                colorSet = DefaultButtonColorSet.Neutral,
                state = ButtonState.Enabled,
                size = ButtonSize.Large(false),
                content = {
                    PrexText(stringResource(CoreR.string.Common_title_Close))
                },
                onClick = {
                    onClickClose.invoke()
                }
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Update only calls onClickUpdate; the sheet does no update work of its own and does
            // not close itself.
            Button(
                modifier = Modifier.weight(1f),
                hierarchy = ButtonHierarchy.Secondary,
                colorSet = DefaultButtonColorSet.Neutral,
                state = ButtonState.Enabled,
                size = ButtonSize.Large(false),
                content = {
                    PrexText(stringResource(CoreR.string.Common_title_Update))
                },
                onClick = {
                    onClickUpdate.invoke()
                }
            )
        }
    }
}
