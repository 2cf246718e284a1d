/*
 * Builds the starting state for a trade-performance share card from a navigation argument and
 * emits it as one action into the given collector. Each branch of the `when` fetches the user's
 * referral code and an earn overview. It combines these with either live websocket table rows
 * (open position, spot holding) or figures carried in the argument itself (closed position,
 * leaderboard). All calls are suspending and run in order, so if any lookup throws, nothing is
 * emitted. The position and holding branches pass the finished action to an analytics call before
 * emitting it; the leaderboard branch emits without one.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.domain.common.ext.toPositionSide
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.isPnlTopPercentileValid
import com.fenrolix.android.entities.referral.referrer.ReferralType
import com.fenrolix.android.entities.share.tradePerformance.ShareMyLeaderBoardVO
import com.fenrolix.android.entities.share.tradePerformance.ShareSpotTradePerformanceVO
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceSelectedType
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceVO
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.formula.AssetFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.Logger
import com.fenrolix.core.common.getReferralCodeUrl
import com.fenrolix.core.repository.websocket.pSwap
import com.fenrolix.core.repository.websocket.position
import com.fenrolix.core.repository.websocket.spot
import com.fenrolix.core.repository.websocket.wallet
import kotlinx.coroutines.flow.FlowCollector

/**
 * Written as an extension on the processor so it can reach the processor's repositories, data
 * source and helpers without taking them as parameters.
 */
internal suspend fun ShareTradePerformanceActionProcessor.emitInitActions(
    action: ShareTradePerformanceInitAction,
    collector: FlowCollector<ShareTradePerformanceAction>,
) {
    // Used as a statement with no `else`, so an argument matching none of the four types emits
    // nothing.
    when (val arg = action.argument) {
        is ShareOpenedPositionNavArgument -> {
            // A missing row for this symbol and slot falls back to an empty position, so the card
            // is still built instead of the branch stopping.
            val positionVO = webSocketDataSource.table.position(symbolName = arg.symbol, slot = arg.slot) ?: PositionVO.empty()
            // Only `midPrice` is read from this swap row, and it becomes the card's current price.
            val pSwapVO = webSocketDataSource.table.pSwap(symbolName = arg.symbol) ?: PSwapVO.empty()
            val instrument = snapshotRepository.getInstrument(symbol = arg.symbol)
            val referralCode = authRepository.getReferralCode()
            // Of the earn overview, only `usdtAprUpTo` is used in this branch.
            val earnOverviewResponse = earnRepository.getEarnOverview()
            // The open-position card takes its figures from the live rows, and `AssetFormula`
            // computes `pnlPercent` from unrealized pnl and the two isolated-margin parts.
            // `selectedPercent`, `initMargin` and `amount` are set to zero here, while the closed
            // branch takes them from the argument.
            val shareTradePerformanceVO = ShareTradePerformanceVO(
                from = arg.from,
                symbolName = arg.symbol,
                symbolNameShort = instrument.displayShortName,
                symbolIconUrl = instrument.icon,
                positionSide = positionVO.position.toPositionSide(),
                leverage = positionVO.initLeverage,
                entryPrice = positionVO.avgEntryPrice,
                currentPrice = pSwapVO.midPrice,
                pricePrecision = instrument.pricePrecision,
                pnl = positionVO.unrealizedPnl,
                pnlPercent = AssetFormula.unrealizedPnlPercent(
                    positionVO.unrealizedPnl,
                    positionVO.isolatedMarginInitial,
                    positionVO.isolatedMarginAdded
                ),
                selectedType = when (arg.from) {
                    // Only the partial-close confirmation screen opens on the PNL view; every
                    // other location opens on ROI.
                    ShareTradePerformanceLocation.PositionPartialClosedConfirmation -> ShareTradePerformanceSelectedType.PNL
                    else -> ShareTradePerformanceSelectedType.ROI
                },
                referralCode = referralCode,
                referralShareUrl = getReferralCodeUrl(
                    code = referralCode,
                    type = ReferralType.SHARE,
                    deviceHelper = deviceHelper,
                    remoteConfigRepository = remoteConfigRepository
                ),
                selectedPercent = PrexNumber.ZERO,
                pnlTopPercentile = positionVO.pnlTopPercentile,
                isPnlTopPercentileValid = positionVO.isPnlTopPercentileValid,
                earnApr = earnOverviewResponse.usdtAprUpTo,
                initMargin = PrexNumber.ZERO,
                amount = PrexNumber.ZERO,
                position = positionVO.position
            )
            val initializedAction = ShareTradePerformanceInitializedAction(shareTradePerformanceVO)
            // Analytics is sent before the emit, so it fires even if the downstream collector then
            // fails.
            sendInitAnalytics(action = initializedAction)
            collector.emit(initializedAction)
        }

        is ShareClosedPositionNavArgument -> {
            // No websocket lookups happen here, because every trade figure comes from the
            // navigation argument; only instrument metadata is fetched.
            val instrument = snapshotRepository.getInstrument(symbol = arg.symbol)
            val referralCode = authRepository.getReferralCode()
            val earnOverviewResponse = earnRepository.getEarnOverview()
            // This check only logs and changes nothing; the card below shows `usdtAprUpTo`, not
            // the base APR it checks.
            if (earnOverviewResponse.usdtBaseApr.isZero()) {
                Logger.i(
                    "ShareTradePerformance",
                    "Earn Overview USDT APR is zero, ${earnOverviewResponse.usdtBaseApr}",
                    "QA-3902"
                )
            }
            // The closing price fills `currentPrice`, and the realized pnl and percent are used as
            // given, with no recalculation.
            val shareTradePerformanceVO = ShareTradePerformanceVO(
                from = arg.from,
                symbolName = arg.symbol,
                symbolNameShort = instrument.displayShortName,
                symbolIconUrl = instrument.icon,
                positionSide = arg.positionSide,
                leverage = arg.leverage,
                entryPrice = arg.entryPrice,
                currentPrice = arg.closingPrice,
                pricePrecision = instrument.pricePrecision,
                pnl = arg.realizedPnl,
                pnlPercent = arg.realizedPercent,
                selectedType = when (arg.from) {
                    // Same rule as the open-position branch: PNL for the partial-close
                    // confirmation, ROI otherwise.
                    ShareTradePerformanceLocation.PositionPartialClosedConfirmation -> ShareTradePerformanceSelectedType.PNL
                    else -> ShareTradePerformanceSelectedType.ROI
                },
                referralCode = referralCode,
                referralShareUrl = getReferralCodeUrl(
                    code = referralCode,
                    type = ReferralType.SHARE,
                    deviceHelper = deviceHelper,
                    remoteConfigRepository = remoteConfigRepository
                ),
                selectedPercent = arg.selectedPercent,
                pnlTopPercentile = arg.pnlTopPercentile,
                isPnlTopPercentileValid = arg.isPnlTopPercentileValid,
                earnApr = earnOverviewResponse.usdtAprUpTo,
                initMargin = arg.initMargin,
                amount = arg.amount,
                position = arg.position
            )
            val initializedAction = ShareTradePerformanceInitializedAction(shareTradePerformanceVO)
            sendInitAnalytics(action = initializedAction)
            collector.emit(initializedAction)
        }

        is ShareHoldingNavArgument -> {
            // Wallets are keyed by coin, so the quote suffix is stripped from the symbol.
            val walletVO = webSocketDataSource.table.wallet(currency = arg.symbol.replace("USDT", "")) ?: WalletVO.empty
            // A missing spot row falls back to an empty `SpotVO`; only its `midPrice` is used, as
            // the current price.
            val spotVO = webSocketDataSource.table.spot(symbolName = arg.symbol) ?: SpotVO.empty()
            val instrument = snapshotRepository.getInstrument(symbol = arg.symbol)
            val referralCode = authRepository.getReferralCode()
            val earnOverviewResponse = earnRepository.getEarnOverview()
            // Entry price and pnl come from the wallet row found by the stripped symbol; for
            // example, "BTCUSDT" becomes "BTC". `replace` removes every occurrence of "USDT", not
            // just a trailing one. The spot card has no side, leverage or percentile fields, and
            // its view is always ROI.
            val shareTradePerformanceVO = ShareSpotTradePerformanceVO(
                from = arg.from,
                symbolName = arg.symbol,
                symbolNameShort = instrument.displayShortName,
                symbolIconUrl = instrument.icon,
                entryPrice = walletVO.avgEntryPrice,
                currentPrice = spotVO.midPrice,
                pricePrecision = instrument.pricePrecision,
                pnl = walletVO.pnl,
                pnlPercent = walletVO.pnlPercent,
                selectedType = ShareTradePerformanceSelectedType.ROI,
                referralCode = referralCode,
                referralShareUrl = getReferralCodeUrl(
                    code = referralCode,
                    type = ReferralType.SHARE,
                    deviceHelper = deviceHelper,
                    remoteConfigRepository = remoteConfigRepository
                ),
                earnApr = earnOverviewResponse.usdtAprUpTo,
            )
            val initializedAction = ShareSpotTradePerformanceInitializedAction(shareTradePerformanceVO)
            // Uses the spot-specific analytics call, because the action type differs from the
            // position branches.
            sendInitSpotAnalytics(action = initializedAction)
            collector.emit(initializedAction)
        }

        is ShareMyLeaderBoardNavArgument -> {
            // Needs no instrument or websocket data; everything except the referral and APR comes
            // from the argument.
            val referralCode = authRepository.getReferralCode()
            val earnOverviewResponse = earnRepository.getEarnOverview()
            val shareMyLeaderBoardVO = ShareMyLeaderBoardVO(
                from = arg.from,
                selectedIntervalType = arg.selectedIntervalType,
                rankList = arg.rankList.map {
                    // Each rank is copied field by field into the VO's own `Rank` type, keeping
                    // list order. An empty `rankList` yields an empty list.
                    ShareMyLeaderBoardVO.Rank(
                        leagueType = it.leagueType,
                        rank = it.rank,
                        lastRank = it.lastRank,
                        dailyRankChange = it.dailyRankChange,
                        isOptIn = it.isOptIn,
                        userProfileId = it.userProfileId,
                        isProfileOpen = it.isProfileOpen,
                        username = it.username,
                        pnl = it.pnl,
                        intervalType = it.intervalType,
                        isInfluencer = it.isInfluencer,
                        periodString = it.periodString,
                        lastUpdatedAt = it.lastUpdatedAt
                    )
                },
                earnApr = earnOverviewResponse.usdtAprUpTo,
                referralCode = referralCode,
                referralShareUrl = getReferralCodeUrl(
                    code = referralCode,
                    type = ReferralType.SHARE,
                    deviceHelper = deviceHelper,
                    remoteConfigRepository = remoteConfigRepository
                )
            )
            // Unlike the other branches, no analytics call is made before this emit.
            collector.emit(ShareMyLeaderBoardInitializedAction(shareMyLeaderBoardVO))
        }
    }
}
