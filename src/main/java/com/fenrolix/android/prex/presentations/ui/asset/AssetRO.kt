/*
 * Turns an AssetVO into the state for the asset screen. The Factory companion gives a placeholder
 * check, a placeholder copy and createRO. createRO builds the holdings data first and then passes
 * it to the balance builder, so getAssetUiDataFrom must run before getBalanceUiDataFrom. Holdings
 * join wallet entries with the currency and instrument maps, are sorted by AssetItemComparator,
 * and are summed into invested value, unrealized PnL and non-tradable totals. The balance section
 * splits totals into portfolio categories, which depend on spot-only regulation, and adds a Today
 * point to its chart; the top-level helpers format PrexNumber values and turn NaN into dashes.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.AssetSectionVO
import com.fenrolix.android.entities.asset.AssetVO
import com.fenrolix.android.entities.asset.AssetsTab
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.asset.bonus.BonusConversionStatus
import com.fenrolix.android.entities.auth.UserTierStatus
import com.fenrolix.android.entities.auth.isAccountSuspended
import com.fenrolix.android.entities.common.utils.setUsdtAmountDisplayPrecision
import com.fenrolix.android.entities.common.utils.toAbsPnlPercentString
import com.fenrolix.android.entities.common.utils.toAbsPnlString
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdd
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.sum
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.prex.ext.toRankingText
import com.fenrolix.android.prex.presentations.ui.asset.BalanceUiData.Companion.PortfolioCategory
import com.fenrolix.android.prex.presentations.ui.asset.BalanceUiData.Companion.PortfolioCategoryItem
import com.fenrolix.android.prex.presentations.ui.asset.home.component.AssetsPositionsBannerRO
import com.fenrolix.android.prex.presentations.ui.asset.home.component.ro
import com.fenrolix.android.prex.presentations.ui.holdings.SpotPendingOrderItemRO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.chart.ChartData
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.widget.RewardHubAppBarActionRO
import java.math.RoundingMode
import com.fenrolix.android.entities.common.utils.toUsdtAmountString

/**
 * Screen state with no default parameters: createRO and defaultPlaceHolderRO each pass every
 * field, so a new field needs a value in both places.
 */
data class AssetRO(
    val isRefreshing: Boolean,
    val initialSection: AssetSectionVO,
    val isLogin: Boolean,
    val userTierStatus: UserTierStatus,
    val canConvertBonusToUsdt: Boolean,
    val balance: BalanceUiData,
    val yourPositions: YourPositions,
    val assets: AssetUiData,
    val isShowBalanceButtons: Boolean,
    val bannerCollection: BannerCollection,
    override val showPlaceHolder: Boolean,
    val showAppbarDot: Boolean,
    val showNewNotificationBadge: Boolean,
    val showNotificationCenter: Boolean,
    val rewardHubAppBarActionRO: RewardHubAppBarActionRO,
    val selectedPositionsTab: PositionsTab,
    val instantFlipLoading: Boolean,
    val referralLinkEntryPointEnable: Boolean,
    val positionHistoryEnable: Boolean,
    val bonusConversionStatus: BonusConversionStatus,
    val depositProcessingStatus: String,
    val textEncouragingDeposit: String?,
    val bottomSheetNudgeRO: AssetRewardHubBottomNudgeRO,
    val assetsPositionsBanner: AssetsPositionsBannerRO,
    val showDiscoverVIPBenefitToolTip: Boolean,
    val showAssetCenterRecurringBuyNudge: Boolean,
    val showRecurringBuyMoreActionTooltip: Boolean,
    val showRecurringBuyAssetSheetTooltip: Boolean,
    val isPortfolioBalanceDetailOpened: Boolean?,
    val selectedSpotPositionTab: PositionsTab,
    val yourAssetsTabs: List<YourAssetsTab>,
    val selectedYourAssetsTab: YourAssetsTab,
    val isLoadedAssets: Boolean,
    val isSpotOnlyRegulation: Boolean,
    val weeklyPnlLeaderboardRanking: String?,
) : BasePlaceHolderRO {
    // Holds the conversion rules; defaultPlaceHolderRO is declared at the end but only read inside
    // placeholderRO, so its position in the file does not matter to callers.
    companion object Factory : BasePlaceHolderRO.Factory<AssetVO, AssetRO>() {
        /**
         * Spot-only regulation always gives Spot, whatever the receiver is; otherwise each
         * AssetsTab maps to the YourAssetsTab of the same name.
         */
        private fun AssetsTab.toYourAssetsTab(isSpotOnlyRegulation: Boolean): YourAssetsTab {
            if (isSpotOnlyRegulation) return YourAssetsTab.Spot
            return when (this) {
                AssetsTab.Perpetual -> YourAssetsTab.Perpetual
                AssetsTab.Spot -> YourAssetsTab.Spot
                AssetsTab.None -> YourAssetsTab.None
            }
        }

        /**
         * Keeps Spot and turns both Perpetual and None into None.
         */
        private fun AssetsTab.toYourAssetsTabForSpotOnlyRegulation(): YourAssetsTab {
            return when (this) {
                AssetsTab.Spot -> YourAssetsTab.Spot
                AssetsTab.Perpetual -> YourAssetsTab.None
                AssetsTab.None -> YourAssetsTab.None
            }
        }
        /**
         * True as soon as any one of the five portfolio maps or margin data reports empty, so a
         * single missing source is enough to treat the data as not ready.
         */
        override fun AssetVO.isNeedToShowPlaceHolder(): Boolean {
            return this.isPendingOrderMapEmpty
                    || this.isPositionMapEmpty
                    || this.isWalletMapEmpty
                    || this.isMarginEmpty
                    || this.isPrivateAccountMapEmpty
        }

        /**
         * Starts from the fixed placeholder and fills in only login and tier, so those values
         * match the real user while every other field keeps its placeholder value.
         */
        override fun AssetVO.placeholderRO(): AssetRO =
            defaultPlaceHolderRO.copy(
                isLogin = this.isLogin,
                userTierStatus = this.userTier.status,
            )

        /**
         * Builds the full state; the result always has showPlaceHolder false.
         */
        override fun AssetVO.createRO(): AssetRO {
            // Built once and reused below so the same holdings feed both the assets field and the
            // balance computation.
            val yourPositions = YourPositions.create(this)
            val rewardHubTaskRO = RewardHubAppBarActionRO.from(
                tasks = this.rewardHubTasksVO,
                notification = this.rewardHubNotificationVO,
                regulationType = this.regulationType,
            )

            // The holdings list is computed here before balance, because the balance section
            // removes the AQXP and USDT holdings from the wallet total.
            val assets = getAssetUiDataFrom(this)

            val isLoadedAssets = this.isLoadedAssets
            // Read once and passed along; later fields call isSpotOnlyRegulation() again and get
            // the same answer from the same regulationType.
            val isSpotOnlyRegulation = this.regulationType.isSpotOnlyRegulation()

            // Takes the first ranking that is weekly, in the NORMAL league and opted in; if none
            // matches the field is null. Only then is rank turned into text together with
            // lastRank.
            val weeklyPnlLeaderboardRanking = this.tradingLeaderboardVO.userRankings
                .firstOrNull { it.intervalType == IntervalType.WEEKLY && it.leagueType == LeagueType.NORMAL && it.isOptIn}
                ?.let { rankingVO -> rankingVO.rank.toRankingText(rankingVO.lastRank) }

            // Rules used below: depositProcessingStatus is an empty string unless a deposit is
            // pending; with depositCount 3 the string resource is formatted with "3". The VIP
            // tooltip needs its flag, no reward hub task text and a regulation that is not
            // spot-only. The recurring-buy nudge needs at least one holding with
            // isRecurringAvailable. yourAssetsTabs is empty under spot-only; otherwise it is
            // [Perpetual, Spot], because the mapping runs with false there. The banner falls back
            // to AssetsPositionsBannerRO.empty when the list is empty.
            return AssetRO(
                isRefreshing = this.isRefreshing,
                initialSection = this.initialSection,
                isLogin = this.isLogin,
                userTierStatus = this.userTier.status,
                canConvertBonusToUsdt = this.userTier.canConvertBonusToUsdt,
                balance = getBalanceUiDataFrom(this, assets, this.isPortfolioBalanceDetailOpened),
                yourPositions = yourPositions,
                assets = assets,
                isShowBalanceButtons = this.userKycStatus.isDesirableKYCLevelSatisfied,
                bannerCollection = BannerCollection.from(this),
                showPlaceHolder = false,
                showAppbarDot = this.hasNewAppVersion || this.hasNewFeature || this.userKycStatus.isGracePeriod,
                showNewNotificationBadge = this.hasNewNotification,
                showNotificationCenter = this.showNotificationCenter,
                rewardHubAppBarActionRO = rewardHubTaskRO,
                selectedPositionsTab = this.selectedPositionsTab,
                instantFlipLoading = this.instantFlipLoading,
                referralLinkEntryPointEnable = this.referralLinkEntryPointEnable,
                positionHistoryEnable = this.positionHistoryEnable,
                bonusConversionStatus = this.bonusConversionStatus,
                depositProcessingStatus =
                    if (this.walletPendingVO.hasPendingDeposit())
                        ResourceProvider.getString(R.string.Assets_r250401_deposit_s_processing, this.walletPendingVO.depositCount.toString()) else "",
                textEncouragingDeposit = this.assetPageResourceVO.textEncouragingDeposit,
                bottomSheetNudgeRO = AssetRewardHubBottomNudgeRO.fromVO(this.assetPageResourceVO, this.isHandedNudge),
                assetsPositionsBanner = this.assetsPositionsBanners.firstOrNull()?.ro()?: AssetsPositionsBannerRO.empty,
                showDiscoverVIPBenefitToolTip = this.showDiscoverVIPBenefitToolTip && rewardHubTaskRO.rewardHubTaskText == null && !this.regulationType.isSpotOnlyRegulation(),
                showAssetCenterRecurringBuyNudge = this.showAssetCenterRecurringBuyNudge && assets.holdingsAssetList.any { it.isRecurringAvailable },
                showRecurringBuyMoreActionTooltip = this.showRecurringBuyMoreActionTooltip,
                showRecurringBuyAssetSheetTooltip = this.showRecurringBuyAssetSheetTooltip,
                isPortfolioBalanceDetailOpened = this.isPortfolioBalanceDetailOpened,
                selectedSpotPositionTab = this.selectedSpotPositionsTab,
                yourAssetsTabs = if (isSpotOnlyRegulation) emptyList() else listOf(AssetsTab.Perpetual, AssetsTab.Spot).map { it.toYourAssetsTab(this.regulationType.isSpotOnlyRegulation()) },
                selectedYourAssetsTab = this.selectedAssetsTab.toYourAssetsTab(this.regulationType.isSpotOnlyRegulation()),
                isLoadedAssets = isLoadedAssets,
                isSpotOnlyRegulation = isSpotOnlyRegulation,
                weeklyPnlLeaderboardRanking = weeklyPnlLeaderboardRanking
            )
        }

        /**
         * Builds the balance header, the category breakdown and the history chart; assets must be
         * the holdings built from the same vo.
         */
        private fun getBalanceUiDataFrom(vo: AssetVO, assets: AssetUiData, isPortfolioBalanceDetailOpened: Boolean?): BalanceUiData {
            // True only for an explicit true; both null and false give false.
            val hideStables = isPortfolioBalanceDetailOpened == true
            // Adds up qtyInSymbol of every holding flagged as the AQXP or USDT currency, and takes
            // that sum off the wallet total.
            val hideStablesTotalBalance = assets.holdingsAssetList
                .filter { it.isAQXPCurrent || it.isUSDTCurrent }
                .map { it.qtyInSymbol }
                .sum()
            // Example: wallet total 1000 with AQXP and USDT holdings summing to 300 gives 700 for
            // the NonUsdtHoldings category.
            val totalBalance = vo.totalWalletBalance.minus(hideStablesTotalBalance)

            // Each item holds a category, an amount, and that amount divided by vo.totalBalance
            // through safeDiv. The same denominator is used for every category.
            val portfolioCategory = mutableListOf<PortfolioCategoryItem>()
            // Spot-only accounts get three categories (non-USDT holdings, available funds,
            // reserved funds); other accounts also get Positions and Launchpool.
            if (vo.regulationType.isSpotOnlyRegulation()) {
                portfolioCategory.add(
                    PortfolioCategoryItem(
                        PortfolioCategory.NonUsdtHoldings,
                        totalBalance,
                        totalBalance.safeDiv(vo.totalBalance)
                    )
                )
                portfolioCategory.add(
                    PortfolioCategoryItem(
                        PortfolioCategory.AvailableFunds,
                        vo.availableFunds,
                        vo.availableFunds.safeDiv(vo.totalBalance)
                    )
                )
                // Reserved funds add the perpetual and spot reserves, the same sum used for
                // totalFundsReserved below.
                portfolioCategory.add(
                    PortfolioCategoryItem(
                        PortfolioCategory.FundsReserved,
                        vo.fundsReservedInPerpetual.plus(vo.fundsReservedInSpot),
                        vo.fundsReservedInPerpetual.plus(vo.fundsReservedInSpot).safeDiv(vo.totalBalance)
                    )
                )

            } else {
                // Positions category exists only outside spot-only regulation.
                portfolioCategory.add(
                    PortfolioCategoryItem(
                        PortfolioCategory.Positions,
                        vo.totalPerpetualPositionValue,
                        vo.totalPerpetualPositionValue.safeDiv(vo.totalBalance)
                    )
                )
                portfolioCategory.add(
                    PortfolioCategoryItem(
                        PortfolioCategory.NonUsdtHoldings,
                        totalBalance,
                        totalBalance.safeDiv(vo.totalBalance)
                    )
                )
                portfolioCategory.add(
                    PortfolioCategoryItem(
                        PortfolioCategory.AvailableFunds,
                        vo.availableFunds,
                        vo.availableFunds.safeDiv(vo.totalBalance)
                    )
                )
                // Launchpool category exists only outside spot-only regulation.
                portfolioCategory.add(
                    PortfolioCategoryItem(
                        PortfolioCategory.Launchpool,
                        vo.totalWalletBalanceInLaunchPool,
                        vo.totalWalletBalanceInLaunchPool.safeDiv(vo.totalBalance)
                    )
                )
                portfolioCategory.add(
                    PortfolioCategoryItem(
                        PortfolioCategory.FundsReserved,
                        vo.fundsReservedInPerpetual.plus(vo.fundsReservedInSpot),
                        vo.fundsReservedInPerpetual.plus(vo.fundsReservedInSpot).safeDiv(vo.totalBalance)
                    )
                )
            }

            // One chart point per history entry, labelled with its date formatted by formatMMMdd.
            // The list is made mutable so the current point can be added after it.
            val assetBalanceHistory = vo.assetsBalanceHistoryVO.balanceHistory.map {
                ChartData(
                    xValue = it.date.formatMMMdd(),
                    yValue = it.balance,
                )
            }.toMutableList()
            // Always adds a last Today point with the current total balance, so the chart has at
            // least one point even when the history is empty.
            assetBalanceHistory.add(
                ChartData(
                    xValue = ResourceProvider.getString(R.string.Assets_r250401_Today),
                    yValue = vo.totalBalance,
                )
            )
            // portfolioCategories drops items whose value is NaN and orders the rest from the
            // largest value down, so the order in which they were added above does not decide
            // display order.
            return BalanceUiData(
                totalBalance = vo.totalBalance,
                netFundingFee = vo.netFundingFeeInPerpetual,
                totalPositionsInBalance = vo.totalPerpetualPositionValue,
                totalFundsReserved = vo.fundsReservedInPerpetual.plus(vo.fundsReservedInSpot),
                availableFunds = vo.availableFunds,
                quoteCurrencyUsdRate = vo.quoteCurrencyUsdRate,
                showBlockAccountMessage = vo.userBlockInfo.isAccountSuspended,
                shouldOpenPortfolioBalance = hideStables,
                portfolioTabs = vo.portfolioTabs,
                selectedPortfolioTab = vo.selectedPortfolioTab,
                portfolioBalanceHistory = assetBalanceHistory,
                todayPnl = PnlRO(vo.todayPnl, vo.todayPnlPercent),
                isCalculatedTodayPnl = vo.assetsBalanceHistoryVO.isCalculatedTodayPnl,
                portfolioCategories = portfolioCategory.filter { it.value.isNan().not() }.sortedByDescending { it.value },
                isSpotOnlyRegulation = vo.regulationType.isSpotOnlyRegulation(),
            )
        }

        /**
         * Sort order: AQXP first, then USDT, then everything else by sortKey from high to low.
         */
        private object AssetItemComparator: Comparator<AssetItem> {

            override fun compare(
                left: AssetItem,
                right: AssetItem
            ): Int {
                // If exactly one side is AQXP, that side comes first. Example: left USDT and right
                // AQXP returns 1, so AQXP stays ahead of USDT. If both sides are AQXP, the check
                // falls through to the next rule.
                if (left.currencyName == "AQXP" || right.currencyName == "AQXP") {
                    if (left.currencyName != "AQXP") return 1
                    if (right.currencyName != "AQXP") return -1
                }
                // Runs only when AQXP did not decide, and ranks USDT ahead of every other currency
                // in the same way.
                if (left.currencyName == "USDT" || right.currencyName == "USDT") {
                    if (left.currencyName != "USDT") return 1
                    if (right.currencyName != "USDT") return -1
                }
                // in descending order.
                return right.sortKey.compareTo(left.sortKey)
            }
        }

        /**
         * Builds the holdings list, the spot pending orders and the totals shown in the spot
         * holdings panel.
         */
        private fun getAssetUiDataFrom(vo: AssetVO): AssetUiData {
            // Wallets whose currency is missing from currencyMap are left out instead of causing a
            // failure.
            val holdingsList = if (vo.assetPortfolioVO.walletMap.values.isEmpty()) emptyList()
            else vo.assetPortfolioVO.walletMap.values.mapNotNull { walletVO ->
                val currencyVO = vo.currencyMap[walletVO.currencyName] ?: return@mapNotNull null
                // Quantity precision: AQXP and USD use the USDT amount precision, and every other
                // currency uses its own fullDisplayPrecision.
                val qtyInSymbol = walletVO.walletBalanceExclWithdrawalPending.apply {
                    if (currencyVO.currency != "AQXP" && currencyVO.currency != "USD") {
                        setDisplayPrecision(currencyVO.fullDisplayPrecision)
                    } else {
                        setUsdtAmountDisplayPrecision()
                    }
                }
                val qtyInQuoteCurrency =
                    walletVO.walletBalanceExclWithdrawalPendingInQuoteCurrency.setUsdtAmountDisplayPrecision()
                // The withdrawable amount is only filled for the wallet that matches USDT; every
                // other holding gets null.
                val withdrawalAvailable = if (walletVO.isSameCurrency("USDT"))
                    walletVO.walletBalanceWithdrawableInQuoteCurrency.setUsdtAmountDisplayPrecision()
                else null

                // Zero-quantity wallets are dropped, but AQXP stays even at zero, which the
                // deposit view check below relies on.
                if (currencyVO.currency != "AQXP" && qtyInSymbol.isZero()) {
                    // skip holdings with zero quantity, except AQXP.
                    return@mapNotNull null
                }
                val currencyName = walletVO.currencyName
                // Example: currency BTC is looked up as instrument BTCUSDT. With no such
                // instrument the holding is not tradable, its average cost precision is 0 and its
                // tick size comes from a null value.
                val tradableSymbolName = "${currencyName}USDT"
                val tradableSymbol = vo.assetPortfolioVO.instrumentMap[tradableSymbolName]
                val quoteCurrency = vo.currencyMap["USDT"] ?: CurrencyVO.empty()
                // RoundingMode.DOWN cuts toward zero, so 12.349 becomes 12.34 and -1.239 becomes
                // -1.23.
                val pnlPercent = walletVO.pnlPercent.setScale(2, RoundingMode.DOWN)
                val isSpotOnlyRegulation = vo.regulationType.isSpotOnlyRegulation()

                // Tradable only when the instrument exists and is listed.
                val isTradableCurrency = tradableSymbol?.isListed == true
                val isRecurringOngoing = vo.ongoingRecurringSymbols.contains(tradableSymbolName)
                AssetItem(
                    currencyVO = currencyVO,
                    qtyInSymbol = qtyInSymbol,
                    qtyInQuoteCurrency = qtyInQuoteCurrency,
                    qtyInAvailable = withdrawalAvailable,
                    pnlPercent = pnlPercent,
                    isOnGoingRecurringSymbol = isRecurringOngoing,
                    usdtCurrency = quoteCurrency,
                    symbol = tradableSymbolName,
                    isTradableSymbol = isTradableCurrency,
                    pnl = walletVO.pnl,
                    holdingAverageCost = walletVO.avgEntryPrice,
                    holdingAverageCostPrecision = tradableSymbol?.pricePrecision ?: 0,
                    holdingAverageCostTickSize = tradableSymbol?.tickSize.toPrexNumber(),
                    isSpotOnlyRegulation = isSpotOnlyRegulation,
                )
            }.sortedWith(AssetItemComparator)

            // Orders whose symbol has no instrument in instrumentMap are skipped, because the
            // icon, names and price precision come from that instrument.
            val spotPendingOrderItemList = if (vo.assetPortfolioVO.spotPendingOrderMap.values.isEmpty()) emptyList()
            else vo.assetPortfolioVO.spotPendingOrderMap.mapNotNull {
                val instrumentVO = vo.assetPortfolioVO.instrumentMap[it.value.symbolName] ?: return@mapNotNull null
                SpotPendingOrderItemRO.createRO(
                    iconUrl = instrumentVO.icon,
                    currencyName = instrumentVO.displayName,
                    simpleCurrencyName = instrumentVO.displayShortName,
                    vo = it.value,
                    pricePrecision = instrumentVO.pricePrecision
                )
            }

            // Total value of all holdings in quote currency; the USDT total is this multiplied by
            // quoteCurrencyUsdRate.
            val qtySumInQuoteCurrency = PrexNumber.fromNumber(holdingsList.map { it.qtyInQuoteCurrency }.sum())
            val qtySumInUsdt = qtySumInQuoteCurrency.mul(vo.quoteCurrencyUsdRate)
            // Zero when there is no AQXP holding, so an account with no holdings also compares
            // equal in showHoldingsDepositView.
            val aqxpItemQty = holdingsList.firstOrNull { assetsItemRO -> assetsItemRO.isAQXPCurrent }?.qtyInQuoteCurrency ?: PrexNumber.ZERO
            // Promotion is shown only when no holding allows recurring buy.
            val isPromoteRecurringBuy = holdingsList.any { it.isRecurringAvailable }.not()
            // Invested value is average cost times quantity, summed only over holdings with a
            // known (non-NaN) pnl, so both sums below use the same set of holdings.
            val isPurchasedValueNeeded = holdingsList.filterNot { it.pnl.isNan() }.map { it.holdingAverageCost.mul(it.qtyInSymbol) }.sum()
            val isPnlNeeded = holdingsList.filterNot { it.pnl.isNan() }.map { it.pnl }.sum()
            // Quote value of holdings that are neither tradable nor the USDT or AQXP currency.
            val isAssetsBalanceNeeded = holdingsList.filter { !it.isTradableSymbol && !it.isUSDTCurrent && !it.isAQXPCurrent }.map { it.qtyInQuoteCurrency }.sum()
            // Available funds come from the USDT wallet excluding locked balance, or zero when
            // there is no USDT wallet.
            val availableFunds = vo.assetPortfolioVO.walletMap["USDT"]?.walletBalanceExclLocked ?: PrexNumber.ZERO

            // Example: pnl 50 on invested 1000 gives 0.05 × 100 = 5, formatted as an absolute
            // percent.
            val pnlPercentText = isPnlNeeded.safeDiv(isPurchasedValueNeeded).mul(100).toAbsPnlPercentString()

            // When the total pnl is NaN, the status is ZERO and both pnl strings are empty. The
            // deposit view needs KYC past the before-KYC stage and a total equal to the AQXP
            // value, which means only AQXP or nothing is held.
            return AssetUiData(
                holdingsAssetList = holdingsList,
                pendingOrderAssetList = spotPendingOrderItemList,
                totalHoldingsInUsd =  qtySumInQuoteCurrency,
                totalHoldingsInUsdt = qtySumInUsdt,
                isSpotOnlyRegulation = vo.regulationType.isSpotOnlyRegulation(),
                showHoldingsDepositView = vo.userKycStatus.isBeforeKyc.not() && qtySumInQuoteCurrency == aqxpItemQty,
                showRecurringBuyMoreActionTooltip = vo.showRecurringBuyMoreActionTooltip,
                showRecurringBuyAssetSheetTooltip = vo.showRecurringBuyAssetSheetTooltip,
                showPromoteRecurringBuyItemsPanel = isPromoteRecurringBuy,
                promoteRecurringBuyItems = makePromoteRecurringBuyItems(isPromoteRecurringBuy, vo),
                totalUnrealizedPnlStatus = if (isPnlNeeded.isNan()) PnlStatus.ZERO else isPnlNeeded.pnlStatus(),
                totalUnrealizedPnl = if (isPnlNeeded.isNan()) "" else isPnlNeeded.toAbsPnlString(),
                totalUnrealizedPnlPercent = if (isPnlNeeded.isNan()) "" else pnlPercentText.toPercentString(),
                fundsInvested = isPurchasedValueNeeded.toUsdtAmountText(),
                totalNonTradableHoldings = isAssetsBalanceNeeded.toUsdtAmountText(),
                availableFunds = availableFunds.toUsdtAmountText(),
                fundsReserved = vo.fundsReservedInSpot.toUsdtAmountText(),
                showPortfolio = vo.isPortfolioBalanceInSpotOpened,
            )
        }

        /**
         * Lists the listed spot instruments, sorted by display name, only when promotion applies;
         * otherwise the list is empty.
         */
        private fun makePromoteRecurringBuyItems(isPromoteRecurringBuy: Boolean, assetVO: AssetVO): List<PromoteRecurringBuyItemRO> {
            if (isPromoteRecurringBuy) {
                return assetVO.assetPortfolioVO.instrumentMap.values.filter { instrumentVO ->
                    instrumentVO.isListed && instrumentVO.productType.isSpot()
                }.map { instrumentVO ->
                    PromoteRecurringBuyItemRO(
                        iconUrl = instrumentVO.icon,
                        currencyName = instrumentVO.displayName,
                        displayShortName = instrumentVO.displayShortName,
                    )
                }.sortedBy { it.currencyName }
            }
            return emptyList()
        }

        /**
         * Fixed placeholder state: showPlaceHolder is true, every section uses its empty value,
         * and selectable tabs start at OPEN, PURCHASED and None.
         */
        private val defaultPlaceHolderRO = AssetRO(
            isRefreshing = false,
            initialSection = AssetSectionVO.Balance,
            isLogin = false,
            userTierStatus = UserTierStatus.TIER_STATUS_BASIC,
            canConvertBonusToUsdt = false,
            balance = BalanceUiData.empty(),
            yourPositions = YourPositions.empty(),
            assets = AssetUiData.empty(),
            isShowBalanceButtons = true,
            bannerCollection = BannerCollection.empty(),
            showPlaceHolder = true,
            showAppbarDot = false,
            showNewNotificationBadge = false,
            showNotificationCenter = false,
            rewardHubAppBarActionRO = RewardHubAppBarActionRO.empty,
            selectedPositionsTab = PositionsTab.OPEN,
            instantFlipLoading = false,
            referralLinkEntryPointEnable = false,
            positionHistoryEnable = false,
            bonusConversionStatus = BonusConversionStatus.Initial,
            depositProcessingStatus = "",
            textEncouragingDeposit = null,
            bottomSheetNudgeRO = AssetRewardHubBottomNudgeRO.empty(),
            assetsPositionsBanner = AssetsPositionsBannerRO.empty,
            showDiscoverVIPBenefitToolTip = false,
            showRecurringBuyMoreActionTooltip = false,
            showRecurringBuyAssetSheetTooltip = false,
            showAssetCenterRecurringBuyNudge = false,
            isPortfolioBalanceDetailOpened = null,
            selectedSpotPositionTab = PositionsTab.PURCHASED,
            yourAssetsTabs = emptyList(),
            selectedYourAssetsTab = YourAssetsTab.None,
            isLoadedAssets = false,
            isSpotOnlyRegulation = false,
            weeklyPnlLeaderboardRanking = null
        )
    }

    // Banner image URLs, in the order of the vo's banner list.
    data class BannerCollection(
        val banners: List<String>,
    ) {
        companion object {
            fun empty() = BannerCollection(emptyList())

            fun from(vo: AssetVO) =
                BannerCollection(vo.bannerList.map { it.imageUrl })
        }
    }
}

/**
 * Zero is formatted as a USDT amount with thousands grouping; any other value shows 8 decimals
 * with comma grouping.
 */
internal fun PrexNumber.toAssetUSDTAmountString(): String = run {
    if (isZero) {
        toUsdtAmountString(isThousandsGroupSeparatorEnabled = true)
    } else {
        toString(decimals = 8, useComma = true)
    }
}

/**
 * NaN shows as "-"; any other value uses the standard USDT amount string.
 */
fun PrexNumber.toUsdtAmountText(): String {
    return if(isNan) "-" else toUsdtAmountString()
}

/**
 * NaN shows as "-%". The "+" prefix is added only when withSign is set and the value is positive,
 * so zero and negative values get no added sign.
 */
fun PrexNumber.toPercentText(withSign: Boolean = false): String {
    return if(isNan) "-%" else (if (withSign && isPositive) "+" else "") + toPercentString()
}
