/*
 * Builds the your-holdings part of the asset list: a portfolio summary with an optional deposit
 * button, a tab row, and either holding cards or pending orders for the selected tab.
 * YourAssetsScope wraps the real LazyListScope, forwarding every item call to it, and carries the
 * placeholder flag and a mutable selected tab. YourAssetsList writes the caller's tab into that
 * state, the tab row reads it and writes it on taps, and the body follows the caller's parameter.
 * Cards send taps to AssetUserAction and open bottom sheets through SheetController extension
 * functions defined at the end.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.fenrolix.android.entities.asset.PositionsTab

import kotlin.DeprecationLevel
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.AssetsTab
import com.fenrolix.android.entities.asset.bonus.BonusConversionStatus
import com.fenrolix.android.prex.presentations.ui.asset.home.component.AssetsPortfolio
import com.fenrolix.android.prex.presentations.ui.asset.home.component.AssetsPortfolioRO
import com.fenrolix.android.prex.presentations.ui.holdings.AssetHoldingPanel
import com.fenrolix.android.prex.presentations.ui.holdings.BottomButton
import com.fenrolix.android.prex.presentations.ui.holdings.HoldingItem
import com.fenrolix.android.prex.presentations.ui.holdings.SpotPendingOrderItem
import com.fenrolix.android.prex.presentations.ui.holdings.USDTHoldingPanel
import com.fenrolix.android.prex.presentations.ui.order.form.widget.EmptyOrderHistoryItem
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.TitleBodyBottomSheetView
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.itemConditional
import com.fenrolix.core.ext.sign
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalAlertDialogController
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

/**
 * Implements LazyListScope by passing each call to listScope, so the extension functions below
 * emit items into the real list. selectedSpotPositionTab is the shared tab state; YourAssetsList
 * writes it when its parameter changes and YourAssetsTabRow both reads and writes it.
 */
class YourAssetsScope(
    private val listScope: LazyListScope,
    val showPlaceholder: Boolean,
    val selectedSpotPositionTab: MutableState<PositionsTab>,
) : LazyListScope {
    /**
     * Sticky headers pass straight through to the wrapped scope.
     */
    override fun stickyHeader(key: Any?, contentType: Any?,content: @Composable LazyItemScope.() -> Unit) =
        listScope.stickyHeader(key, contentType, content)

    /**
     * Hidden overloads still have to be implemented; this one forwards without a contentType,
     * leaving it at listScope's default, and the suppression silences the deprecation warning.
     */
    @Suppress("DEPRECATION")
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Use the non deprecated overload"
    )
    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        itemContent: @Composable (LazyItemScope.(Int) -> Unit)
    ) {

        listScope.items(count, key, itemContent = itemContent)
    }

    /**
     * The current overloads forward every argument, contentType included.
     */
    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        contentType: (Int) -> Any?,
        itemContent: @Composable LazyItemScope.(Int) -> Unit
    ) = listScope.items(count, key, contentType, itemContent)

    /**
     * Same as above for single items: forwarded without a contentType.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Use the non deprecated overload")
    override fun item(key: Any?, content: @Composable LazyItemScope.() -> Unit) {
        listScope.item(key, content = content)
    }

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        listScope.item(key, contentType, content)
    }
}

/**
 * Emits the purchased-tab body: an empty message when numOfHoldingsAssets is 0, then one item per
 * holding, choosing the bonus card, the USDT card or the general card for each.
 */
private fun YourAssetsScope.HoldingsAssets(
    assets: AssetUiData,
    bonusConversionStatus: BonusConversionStatus,
    userAction: AssetUserAction,
) {
    // Copied from the scope into a local so the item lambdas below capture a plain Boolean rather
    // than the receiver.
    val showPlaceholder = showPlaceholder
    // The empty message is its own conditional item, placed before any holding items.
    itemConditional(assets.numOfHoldingsAssets == 0) {
        EmptyOrderHistoryItem(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .prexPlaceholder(showPlaceholder)
        ) {
            PrexText(
                text = stringResource(R.string.Assets_r250401_No_holdings),
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
    }
    itemsIndexed(assets.holdingsAssetList) { index, item ->
        if (index != 0) Spacer(modifier = Modifier.height(8.dp))
        // Branches are tested in order, so an item with both isAQXPCurrent and isUSDTCurrent set
        // gets the bonus card.
        when {
            item.isAQXPCurrent -> {
                YourUSDTBonusAssetCard(
                    item = item,
                    status = bonusConversionStatus,
                    action = userAction,
                    showPlaceholder = showPlaceholder,
                )
            }
            item.isUSDTCurrent -> {
                YourUSDTAssetCard(
                    assetItem = item,
                    userAction = userAction,
                    onClick = {},
                    showPlaceholder = showPlaceholder
                )
                // The recurring-buy promotion appears only directly beneath the USDT card, inside
                // the same list item.
                if (assets.showPromoteRecurringBuyItemsPanel) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Receives the whole promotion list, with the same placeholder flag as the
                    // card above.
                    PromoteRecurringBuyItem(
                        itemRO = assets.promoteRecurringBuyItems,
                        userAction = userAction,
                        showPlaceholder = showPlaceholder,
                    )
                }
            }
            else -> {
                YourAssetCard(
                    assetItem = item,
                    userAction = userAction,
                    onClick = {},
                    showPlaceholder = showPlaceholder,
                )
            }
        }
    }
}

/**
 * Emits one item with the no-pending-orders text when the list is empty, otherwise one item per
 * order; each order is followed by a 12 dp spacer, including the last.
 */
private fun YourAssetsScope.PendingAssets(
    assets: AssetUiData,
    userAction: AssetUserAction,
) {
    val showPlaceholder = this.showPlaceholder
    if (assets.pendingOrderAssetList.isEmpty()) {
        item {
            EmptyOrderHistoryItem(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .prexPlaceholder(showPlaceholder)
            ) {
                PrexText(
                    text = stringResource(R.string.Assets_r250401_No_pending_orders),
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    style = PrexTheme.typeScale.textRegularM,
                )
            }
        }
    } else {
        // Cancelling passes the order's symbol and id to userAction; no confirmation is shown
        // here.
        items(assets.pendingOrderAssetList) { item ->
            SpotPendingOrderItem(
                item = item,
                onClickCancelAction = {
                    userAction.clickCancelSpotPendingOrderButton(item.symbolName, item.orderId)
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

}

/**
 * Emits the summary item and, when showHoldingsDepositView is set, a deposit button item. The
 * summary's pnl and percent texts get the sign of totalUnrealizedPnlStatus as a prefix, and each
 * detail value is suffixed with USDT.
 */
fun YourAssetsScope.YourAssetsTitle(
    assetUiData: AssetUiData,
    onClickInfo: () -> Unit,
    toggleYourDetails: (Boolean) -> Unit,
    onClickUnrealizedPnl: () -> Unit,
    onClickDepositNow: () -> Unit,

    ) {
    item {
        // Read inside the item's composition because composition locals cannot be read from the
        // info click lambda.
        val sheetController = LocalSheetController.current

        AssetsPortfolio(
            portfolio = AssetsPortfolioRO(
                title = stringResource(id = R.string.Assets_r250401_Your_holdings),
                totalAssetsInUsdtText = assetUiData.totalHoldingsInUsdtText,
                totalAssetsInUsdText = "$${assetUiData.totalHoldingsInUsdText}",
                totalUnrealizedPnlStatus = assetUiData.totalUnrealizedPnlStatus,
                totalUnrealizedPnlText = "${assetUiData.totalUnrealizedPnlStatus.sign()}${assetUiData.totalUnrealizedPnl}",
                totalUnrealizedPnlPercentText = "${assetUiData.totalUnrealizedPnlStatus.sign()}${assetUiData.totalUnrealizedPnlPercent}",
                detailItems = listOf(
                    AssetsPortfolioRO.DetailItem(
                        title = stringResource(id = com.fenrolix.android.prex.R.string.Assets_r240917_Funds_invested),
                        value = "${assetUiData.fundsInvested} USDT"
                    ),
                    AssetsPortfolioRO.DetailItem(
                        title = stringResource(id = R.string.Assets_r250401_Non_tradable_assets),
                        value = "${assetUiData.totalNonTradableHoldings} USDT",
                    ),
                    AssetsPortfolioRO.DetailItem(
                        title = stringResource(id = R.string.Assets_r250401_Available_funds),
                        value = "${assetUiData.availableFunds} USDT",
                    ),
                    AssetsPortfolioRO.DetailItem(
                        title = stringResource(id = R.string.Assets_r250401_Funds_reserved),
                        value = "${assetUiData.fundsReserved} USDT",
                    )
                ),
                shouldOpenPortfolioDetails = assetUiData.showPortfolio,
            ),
            onClickInfo = {
                onClickInfo()
                sheetController.openSheet(CommonBottomSheet) {
                    // onClickInfo is called before the sheet opens; the sheet's only button closes
                    // it through the controller captured above.
                    TitleBodyBottomSheetView(
                        title = stringResource(id = R.string.Assets_r250401_Your_holdings_description),
                        body = {
                            BottomButton(
                                onClick = {
                                    sheetController.closeSheet()
                                }
                            ) {
                                PrexText(
                                    text = stringResource(id = R.string.Reward_hub_r250213_Close),
                                    color = PrexTheme.color.neutral1,
                                    style = PrexTheme.typeScale.textStrongS,
                                )
                            }
                        }
                    )
                }
            },
            onExpandChange = { toggleYourDetails(it) },
            onUnrealizedPnlClick = { onClickUnrealizedPnl() },
        )
    }

    // A separate list item, so the 16 dp spacer and the button appear together or not at all.
    itemConditional(assetUiData.showHoldingsDepositView) {
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            onClick = { onClickDepositNow() },
            hierarchy = ButtonHierarchy.Secondary,
            colorSet = DefaultButtonColorSet.Neutral,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            content = {
                PrexText(
                    text = stringResource(R.string.Assets_r250128_Deposit_now),
                    color = PrexTheme.fdsColor.contentDefaultLevel5,
                    style = PrexTheme.typeScale.textStrongM,
                )
            }
        )
    }
}

/**
 * Shows the USDT bonus card and drives the conversion flow. The convert tap hands three callbacks
 * to onConvertFromBonusToUsdtClick: a basic-tier sheet linking to the learn-more page, the VIP
 * conversion sheet when a bonus balance exists, and an alert when it does not.
 */
@Composable
fun YourUSDTBonusAssetCard(
    item: AssetItem,
    status: BonusConversionStatus,
    action: AssetUserAction,
    showPlaceholder: Boolean,
) {
    val sheetController = LocalSheetController.current
    val alertDialogController = LocalAlertDialogController.current
    PrexCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .heightIn(min = 54.dp)
            .prexPlaceholder(showPlaceholder),
        backgroundColor = PrexTheme.color.neutral5,
        contentPadding = PaddingValues(0.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .background(color = Color.Transparent),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            content = {
                // error text
                val errorText = stringResource(R.string.Convert_r250401_Error)
                val dismissText = stringResource(R.string.Convert_r250401_Dismiss)
                LaunchedEffect(status) {
                    // The effect is keyed on status: the open conversion sheet follows each new
                    // status (loading, closed on success, closed with the error dialog on failure).
                    // stringResource cannot run inside the coroutine or the click callbacks
                    // below, so every dialog text is resolved during composition first.
                    followBonusConversionStatus(sheetController, status, action, alertDialogController, errorText, dismissText, item)
                }
                val noBonusTitle = stringResource(R.string.Assets_r250401_No_usdt_bonus_available)
                val noBonusDescription = stringResource(R.string.Assets_r250401_You_currently_have_no_convertible_bonus_description)
                val closeText = stringResource(R.string.Reward_hub_r250213_Close)
                BonusItem(
                    symbolImage = item.iconUrl,
                    qty = item.qty,
                    onLearnMoreClick = {
                        sheetController.openSheet(CommonBottomSheet) {
                            // Reads the controller from inside the sheet's own composition; the
                            // button closes the sheet before reporting the learn-more tap.
                            val sheet = LocalSheetController.current
                            TitleBodyBottomSheetView(
                                title = stringResource(R.string.Assets_r250401_Usdt_bonus),
                                body = {
                                    BottomButton(
                                        onClick = {
                                            sheet.closeSheet()
                                            action.onClickUsdtBonusLearnMore()
                                        }
                                    ) {
                                        PrexText(
                                            text = stringResource(R.string.Assets_r250401_learn_more_about_usdt_bonus),
                                            color = PrexTheme.color.neutral1,
                                            style = PrexTheme.typeScale.textStrongS,
                                        )
                                    }
                                }
                            )
                        }
                    },
                    onConvertToUsdtClick = {
                        action.onConvertFromBonusToUsdtClick(
                            onUserTierIsBasic = {
                                sheetController.openSheet(CommonBottomSheet) {
                                    // Basic-tier sheet; its button likewise closes the sheet
                                    // before reporting the learn-more tap, using the outer
                                    // controller.
                                    TitleBodyBottomSheetView(
                                        title = stringResource(R.string.Assets_r250401_Convert_to_usdt),
                                        body = {
                                            BottomButton(
                                                onClick = {
                                                    sheetController.closeSheet()
                                                    action.onClickUsdtBonusLearnMore()
                                                }
                                            ) {
                                                PrexText(
                                                    text = stringResource(R.string.Assets_r250401_learn_more),
                                                    color = PrexTheme.color.neutral1,
                                                    style = PrexTheme.typeScale.textStrongS,
                                                )
                                            }
                                        }
                                    )
                                }
                            },
                            onUserTierVIPAndBonusBalanceExist = {
                                sheetController.openSheet(CommonBottomSheet) {
                                    VipBonusConversionSheetContent(item, sheetController, action).Content()
                                }
                            },
                            onUserTierVIPAndNoBonusBalance = {
                                alertDialogController.show(
                                    title = noBonusTitle,
                                    message = noBonusDescription,
                                    confirmButtonText = closeText,
                                )
                            }
                        )
                    },
                    isSpotOnlyRegulation = item.isSpotOnlyRegulation
                )

            }
        )
    }
}

/**
 * Shows the USDT holding. Both item and action are cast, so assetItem must be a HoldingItem and
 * userAction an AssetBottomSheetController, or the casts throw ClassCastException. The
 * more-actions tap logs first, then opens the asset sheet, then calls onClick; the bottom button
 * logs and then requests a deposit with both quantities.
 */
@Composable
fun YourUSDTAssetCard(
    assetItem: AssetItem,
    userAction: AssetUserAction,
    onClick: () -> Unit,
    showPlaceholder: Boolean,
    ) {
    // Read here because the more-actions click lambda opens the asset sheet and cannot read
    // composition locals.
    val sheetController = LocalSheetController.current
    PrexCard(
        modifier = Modifier
            .heightIn(min = 54.dp)
            .padding(horizontal = 16.dp)
            .prexPlaceholder(showPlaceholder),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        contentPadding = PaddingValues(0.dp),
        contentAlignment = Alignment.Center
    ) {
        // Reached from HoldingsAssets only for items with isUSDTCurrent true, where
        // isRecurringAvailable therefore comes out false.
        USDTHoldingPanel(
            item = assetItem as HoldingItem,
            onClickMoreAction = {
                userAction.clickMoreActionsOnUSDTCard(assetItem.symbol)
                sheetController.openAssetSheet(
                    assetItem as HoldingItem,
                    userAction as AssetBottomSheetController,
                    isRecurringAvailable = assetItem.isTradableSymbol && !assetItem.isUSDTCurrent
                )
                onClick()
            },
            onClickBottomButton = {
                userAction.clickLoggingDepositButton(assetItem.currencyVO)

                userAction.clickDepositButton(
                    currencyVO = assetItem.currencyVO,
                    qtyInSymbol = assetItem.qtyInSymbol,
                    qtyInQuoteCurrency = assetItem.qtyInQuoteCurrency
                )
            },
        )
    }
}

/**
 * Lays out the bonus card: icon, title and learn-more link on the left, a weighted spacer, then
 * the amount and, unless isSpotOnlyRegulation is true, the convert button on the right. Both links
 * call their lambdas through singleClickable.
 */
@Composable
private fun BonusItem(
    symbolImage: String,
    qty: String,
    onLearnMoreClick: () -> Unit,
    onConvertToUsdtClick: () -> Unit,
    isSpotOnlyRegulation: Boolean,
) {
    PrexCard(
        modifier = Modifier
            .fillMaxWidth(),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        content = {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                content = {
                    // coin image
                    SymbolImage(
                        Modifier.size(24.dp),
                        symbolImage,
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // symbol & learn more
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top,
                        content = {
                            PrexText(
                                text = stringResource(R.string.Assets_r250401_Usdt_bonus),
                                color = PrexTheme.color.neutral2,
                                style = PrexTheme.typeScale.textStrongL,
                            )

                            TextLink3(
                                text = stringResource(R.string.Assets_r250401_Learn_more),
                                modifier = Modifier.taid("ya_learn_more_no1").singleClickable {
                                    onLearnMoreClick()
                                },
                                color = PrexTheme.color.neutral3,
                            )
                        }
                    )

                    Spacer(modifier = Modifier
                        .weight(1f)
                        .padding(start = 24.dp))

                    // amount & convert button
                    Column(
                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier.padding(vertical = 12.dp),
                        content = {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                                content = {
                                    PrexText(
                                        text = qty,
                                        color = PrexTheme.color.neutral1,
                                        style = PrexTheme.typeScale.textRegularM,
                                    )

                                    Spacer(modifier = Modifier.width(2.dp))

                                    PrexText(
                                        text = "USDT",
                                        color = PrexTheme.color.neutral1,
                                        style = PrexTheme.typeScale.textRegularM,
                                    )
                                }
                            )
                            if (isSpotOnlyRegulation.not()) {
                                // Under spot-only regulation the convert button and its 6 dp
                                // spacer are both left out, so the card shows only the amount.
                                Spacer(modifier = Modifier.height(6.dp))

                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start,
                                    modifier = Modifier
                                        .taid("assets_convert_to_usdt")
                                        .background(
                                            color = PrexTheme.color.neutral5,
                                            shape = RoundedCornerShape(4.dp)
                                        )
                                        .border(
                                            width = 1.dp,
                                            color = PrexTheme.color.neutral8,
                                            shape = RoundedCornerShape(4.dp)
                                        )
                                        .padding(horizontal = 16.dp, vertical = 8.dp)
                                        .singleClickable {
                                            onConvertToUsdtClick()
                                        },
                                    content = {
                                        PrexIcon(
                                            Modifier
                                                .size(16.dp),
                                            com.fenrolix.android.prex.R.drawable.ic_icon_refresh_26,
                                        )
                                        Spacer(modifier = Modifier.width(4.dp))
                                        PrexText(
                                            text = stringResource(R.string.Assets_r250401_Convert_to_usdt),
                                            color = PrexTheme.color.neutral1,
                                            style = PrexTheme.typeScale.textStrongS,
                                        )
                                    }
                                )
                            }
                        }
                    )
                }
            )
        }
    )
}

/**
 * Shows a non-USDT holding card. More-actions needs assetItem to be a HoldingItem, and both
 * more-actions and average-cost need userAction to be an AssetBottomSheetController, or the casts
 * throw.
 */
@Composable
fun YourAssetCard(
    assetItem: AssetItem,
    userAction: AssetUserAction,
    onClick: () -> Unit,
    showPlaceholder: Boolean,
) {
    val sheetController = LocalSheetController.current

    PrexCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .heightIn(min = 54.dp)
            .prexPlaceholder(showPlaceholder),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        contentPadding = PaddingValues(0.dp),
        contentAlignment = Alignment.Center
    ) {
        // Share PnL and recurring taps go straight to userAction with no sheet.
        AssetHoldingPanel(
            item = assetItem,
            onClickSharePnlButton = {
                userAction.clickSharePnlButton(assetItem.symbol)
            },
            onClickBottomButton = {
                if (assetItem.isTradableSymbol) {
                    userAction.clickTradeButton(assetItem.symbol)
                } else {
                    // Logging comes before the deposit request, matching the USDT card's bottom
                    // button.
                    userAction.clickLoggingDepositButton(assetItem.currencyVO)

                    userAction.clickDepositButton(
                        currencyVO = assetItem.currencyVO,
                        qtyInSymbol = assetItem.qtyInSymbol,
                        qtyInQuoteCurrency = assetItem.qtyInQuoteCurrency
                    )
                }
            },
            onClickMoreAction = {
                userAction.clickMoreActions(assetItem.symbol)
                sheetController.openAssetSheet(
                    item = assetItem as HoldingItem,
                    userAction = userAction as AssetBottomSheetController,
                    isRecurringAvailable = assetItem.isTradableSymbol && !assetItem.isUSDTCurrent
                )
                onClick()
            },
            onClickAverageCost = {
                userAction.clickOpenAverageCostBottomSheet(assetItem.symbol, assetItem.holdingAverageCostText)
                sheetController.openAverageCostGuideSheet(assetItem, userAction as AssetBottomSheetController)
            },
            onClickRecurringButton = {
                userAction.clickRecurringButton(
                    currencyVO = assetItem.currencyVO,
                    qtyInSymbol = assetItem.qtyInSymbol,
                    qtyInQuoteCurrency = assetItem.qtyInQuoteCurrency
                )
            },
        )
    }
}

/**
 * Opens the asset actions sheet. Each of the four positional lambdas forwards one action with the
 * item's currency and both quantities; which sheet button triggers which depends on
 * YourAssetTransactionBottomSheet's parameter order.
 */
fun SheetController.openAssetSheet(
    item: HoldingItem,
    userAction: AssetBottomSheetController,
    isRecurringAvailable: Boolean,
) {
    openSheet(CommonBottomSheet) {
        YourAssetTransactionBottomSheet(
            item,
            isRecurringAvailable,
            {
                userAction.clickDepositButton(item.currencyVO, item.qtyInSymbol, item.qtyInQuoteCurrency)
            },
            {
                userAction.clickWithdrawButton(item.currencyVO, item.qtyInSymbol, item.qtyInQuoteCurrency)
            },
            {
                userAction.clickConversionButton(item.currencyVO, item.qtyInSymbol, item.qtyInQuoteCurrency)
            },
            {
                userAction.clickRecurringButton(item.currencyVO, item.qtyInSymbol, item.qtyInQuoteCurrency)
            },
        )
    }
}

/**
 * Opens the average-cost guide. Both lambdas close the sheet before reporting, using the
 * controller read from the sheet's composition; the second reports an update with the symbol, the
 * currency code and the holding's average cost.
 */
fun SheetController.openAverageCostGuideSheet(assetItem: AssetItem, userAction: AssetBottomSheetController) {
    openSheet(CommonBottomSheet) {
        val sheetController = LocalSheetController.current
        AverageCostGuideBottomSheet(
            assetItem,
            {
                sheetController.closeSheet()
                userAction.clickCloseAverageCostBottomSheet()
            },
            {
                sheetController.closeSheet()
                userAction.clickAverageCostUpdate(
                    assetItem.symbol,
                    assetItem.currencyVO.currency,
                    assetItem.holdingAverageCost,
                )
            },
        )
    }
}

/**
 * Shows the recurring-buy promotion card; its button opens a sheet listing itemRO.
 */
@Composable
fun PromoteRecurringBuyItem(
    itemRO: List<PromoteRecurringBuyItemRO>,
    userAction: AssetUserAction,
    showPlaceholder: Boolean,
) {
    // Read during composition so the click lambda can open the sheet.
    val sheetController = LocalSheetController.current
    PrexCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .prexPlaceholder(showPlaceholder),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        contentPadding = PaddingValues(16.dp),
        contentAlignment = Alignment.Center,
        content = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
                content = {
                    PrexText(
                        text = stringResource(id = R.string.Assets_r250401_Set_recurring_buy),
                        color = PrexTheme.fdsColor.contentDefaultLevel5,
                        style = PrexTheme.typeScale.textStrongL,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    PrexText(
                        text = stringResource(id = R.string.Assets_r250401_Set_recurring_buy_description),
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        maxLines = Int.MAX_VALUE,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    BottomButton(
                        onClick = {
                            sheetController.openRecurringBuySheet(
                                itemRO = itemRO,
                                userAction = userAction
                            )
                        }
                    ) {
                        PrexText(
                            text = stringResource(id = R.string.Assets_r250401_Set_recurring_buy),
                            color = PrexTheme.color.neutral1,
                            style = PrexTheme.typeScale.textStrongS,
                        )
                    }
                }
            )
        }
    )
}

/**
 * Opens the recurring-buy sheet with the given items; choosing one reports its programId to
 * userAction.
 */
fun SheetController.openRecurringBuySheet(
    itemRO: List<PromoteRecurringBuyItemRO>,
    userAction: AssetUserAction,
) {
    openSheet(CommonBottomSheet) {
        PromoteRecurringBuyBottomSheet(
            itemRO,
            { programId: String ->
                userAction.clickPromoteRecurringBuyItem(programId)
            },
        )
    }
}

/**
 * Emits the tab row item; a tap writes the shared tab state first, so the highlight moves at once,
 * then reports the tab to assetUserAction.
 */
fun YourAssetsScope.YourAssetsTabRow(
    assetUiData: AssetUiData,
    assetUserAction: AssetUserAction,
    showPlaceholder: Boolean,
) {
    // Captured locally so the item lambda keeps the same MutableState the scope holds.
    val selectedSpotPositionTab = selectedSpotPositionTab
    item {
        // tab is read from the shared state's value, so this item recomposes whenever the state
        // changes.
        YourHoldingsTabSelector(
            modifier = Modifier.padding(horizontal = 16.dp),
            data = assetUiData,
            tab = selectedSpotPositionTab.value,
            onSelectYourHoldingsTab = { _, tab ->
                selectedSpotPositionTab.value = tab
                assetUserAction.clickSpotPositionTab(tab)
            },
            showPlaceholder = showPlaceholder,
        )
    }
}

/**
 * Draws one chip per entry of PositionsTab.SpotTabList. PURCHASED and SPOT_PENDING show their
 * counts and labels; any other tab gets a count of 0 and an empty label. The selected tab, matched
 * by equality with tab, uses the stronger text colour.
 */
@Composable
fun YourHoldingsTabSelector(
    modifier: Modifier = Modifier,
    data: AssetUiData,
    tab: PositionsTab,
    onSelectYourHoldingsTab: (Int, PositionsTab) -> Unit,
    showPlaceholder: Boolean,
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The index passed to the callback is the tab's position in SpotTabList; YourAssetsTabRow
        // ignores it.
        PositionsTab.SpotTabList.forEachIndexed { index, tabType ->
            val tabCount = when (tabType) {
                PositionsTab.PURCHASED -> data.numOfHoldingsAssets
                PositionsTab.SPOT_PENDING -> data.numOfPendingOrderAssets
                else -> 0
            }
            // Chips with a count badge end with 12 dp padding, those without with 16 dp.
            Row(
                modifier = Modifier
                    .singleClickable {
                        onSelectYourHoldingsTab(index, tabType)
                    }
                    .height(30.dp)
                    .background(
                        color = PrexTheme.fdsColor.bgDefaultLevel1,
                        shape = RoundedCornerShape(4.dp)
                    ).padding(
                        start = 16.dp,
                        end = if (tabCount > 0) 12.dp else 16.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                content = {
                    PrexText(
                        text = when (tabType) {
                            PositionsTab.PURCHASED -> stringResource(R.string.Assets_r250401_Purchased)
                            PositionsTab.SPOT_PENDING -> stringResource(R.string.Assets_r250401_Pending)
                            else -> ""
                        },
                        style = PrexTheme.typeScale.textStrongM,
                        color = if (tabType == tab) PrexTheme.fdsColor.contentDefaultLevel4 else PrexTheme.fdsColor.contentDefaultLevel2,
                        modifier = Modifier.prexPlaceholder(showPlaceholder).taid(AssetAID.assetYourHoldingsTab(tabType)),
                    )

                    if (tabCount > 0) {
                        Spacer(modifier = Modifier.width(4.dp))
                        // The badge is at least 20 dp square and rounds into a circle; counts
                        // above 10 get 8 dp side padding, so 10 has none and 11 has 8 dp.
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .defaultMinSize(minWidth = 20.dp, minHeight = 20.dp)
                                .background(PrexTheme.fdsColor.bgDefaultLevel3, shape = RoundedCornerShape(100.dp))
                                .padding(horizontal = if (tabCount > 10) 8.dp else 0.dp)
                                .prexPlaceholder(showPlaceholder),
                            content = {
                                PrexText(
                                    text = tabCount.toString(),
                                    style =  PrexTheme.typeScale.textStrongS,
                                    color = if(tabType == tab) PrexTheme.fdsColor.contentDefaultLevel4 else PrexTheme.fdsColor.contentDefaultLevel3
                                )
                            }
                        )
                    }
                }
            )
        }
    }
}

/**
 * Wires the summary's callbacks to userAction; the unrealized PnL tap always reports the Spot
 * assets tab together with the balance data, and toggles pass selectedYourAssetsTab.
 */
fun YourAssetsScope.YourAssetsPortfolio(
    selectedYourAssetsTab: YourAssetsTab,
    assets: AssetUiData,
    balance: BalanceUiData,
    userAction: AssetUserAction,
) {
    YourAssetsTitle(
        assetUiData = assets,
        onClickInfo = {
            userAction.clickYourAssetsTooltip()
        },
        toggleYourDetails = { show ->
            userAction.toggleYourAssets(show, selectedYourAssetsTab)
        },
        onClickUnrealizedPnl = {
            userAction.clickUnrealizedPnlInfo(
                assetsTab = AssetsTab.Spot,
                balanceUiData = balance
            )
        },

        onClickDepositNow = {
            userAction.clickDepositNow()
        }
    )
}

/**
 * Emits the tab sync item, the tab row, a 6 dp spacer item, and then the body for the
 * selectedSpotPositionTab parameter. The body follows the parameter, while the tab row highlights
 * the shared state, which a tap updates at once; the body changes when the caller passes the new
 * tab.
 */
fun YourAssetsScope.YourAssetsList(
    selectedSpotPositionTab: PositionsTab,
    assets: AssetUiData,
    bonusConversionStatus: BonusConversionStatus,
    userAction: AssetUserAction,
) {
    item {
        // Copies the parameter into the shared state on first composition and whenever it changes;
        // because it sits inside a list item, it runs only while that item is composed.
        LaunchedEffect(selectedSpotPositionTab) {
            this@YourAssetsList.selectedSpotPositionTab.value = selectedSpotPositionTab
        }
    }

    // Passes the scope's own showPlaceholder, so tab row and cards share one placeholder state.
    YourAssetsTabRow(
        assets,
        userAction,
        showPlaceholder,
    )

    item {
        Spacer(modifier = Modifier.height(6.dp))
    }

    // Tabs other than PURCHASED and SPOT_PENDING emit no body items.
    when(selectedSpotPositionTab) {
        PositionsTab.PURCHASED -> {
            HoldingsAssets(
                assets = assets,
                bonusConversionStatus = bonusConversionStatus,
                userAction = userAction,
            )
        }

        PositionsTab.SPOT_PENDING -> PendingAssets(assets, userAction)

        else -> Unit
    }
}
