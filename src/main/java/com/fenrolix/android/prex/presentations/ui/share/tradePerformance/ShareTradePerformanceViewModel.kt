/*
 * Turns share-card states from the redux store into display objects for three card kinds (a
 * futures position, a spot holding and a personal leaderboard result) and turns the card's button
 * taps back into store actions. At construction it subscribes to the store's
 * ShareTradePerformanceState stream and then dispatches the init action with the navigation
 * argument. Each incoming state goes by type to one of three render overloads. Each overload saves
 * the raw VO and publishes a formatted RO through a read-only StateFlow. Download and share taps
 * read the last saved VO for analytics and a file title, pick the branch by the argument's kind,
 * and dispatch an action carrying the captured bitmap.
 */
package com.fenrolix.android.prex.presentations.ui.share.tradePerformance

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsLocationType
import com.fenrolix.analytics.analyticsPositionStatus
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.domain.share.tradePerformance.ClosedPositionReadyState
import com.fenrolix.android.domain.domain.share.tradePerformance.HoldingReadyState
import com.fenrolix.android.domain.domain.share.tradePerformance.OpenedPositionReadyState
import com.fenrolix.android.domain.domain.share.tradePerformance.PartialClosedPositionReadyState
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareHoldingNavArgument
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareMyLeaderBoardNavArgument
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareMyLeaderBoardReadyState
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceClearAction
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceClickDownloadAction
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceClickMonthlyAction
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceClickPNLAction
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceClickROIAction
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceClickShareAction
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceClickWeeklyAction
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceInitAction
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceInitState
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceNavArgument
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceState
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.share.tradePerformance.ShareMyLeaderBoardVO
import com.fenrolix.android.entities.share.tradePerformance.ShareSpotTradePerformanceVO
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceSelectedType
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceVO
import com.fenrolix.android.formula.CloseFormula
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.datetime.formatMMMdyyyyHHmmUTC
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.prex.ext.toRankingText
import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.core.Logger
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.core.ext.sign
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.QRCodeHelper
import com.fenrolix.helpers.QRCodeBitmap
import com.fenrolix.util.PrexLog
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.launch

/**
 * Built by assisted injection: the store, QR helper and analytics helper come from the dependency
 * graph, while argument is passed in through Factory.create. The argument decides which card kind
 * the download and share handlers report on.
 */
class ShareTradePerformanceViewModel @AssistedInject constructor(
    store: Store<out AppState>,
    private val qrCodeHelper: QRCodeHelper,
    @Assisted val argument: ShareTradePerformanceNavArgument,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel(store) {
    /**
     * Last futures VO received, kept so the tap handlers can read raw numbers for analytics. It
     * starts as empty(), so a tap before any ready state arrives reports the empty values.
     */
    private val _shareTradePerformanceVO: MutableStateFlow<ShareTradePerformanceVO> = MutableStateFlow(ShareTradePerformanceVO.empty())

    /**
     * Only the render overloads write this flow. The UI observes the read-only view below, so
     * every change to the card goes through render.
     */
    private val _shareTradePerformanceRO: MutableStateFlow<ShareTradePerformanceRO> =
        MutableStateFlow(ShareTradePerformanceRO.empty())
    val shareTradePerformanceRO: StateFlow<ShareTradePerformanceRO> = _shareTradePerformanceRO.asStateFlow()

    /**
     * Spot counterpart of the futures pair. Only HoldingReadyState fills it, and it is read by the
     * ShareHoldingNavArgument branches of the tap handlers.
     */
    private val _shareSpotTradePerformanceVO: MutableStateFlow<ShareSpotTradePerformanceVO> = MutableStateFlow(ShareSpotTradePerformanceVO.empty())
    private val _shareSpotTradePerformanceRO: MutableStateFlow<ShareSpotTradePerformanceRO> =
        MutableStateFlow(ShareSpotTradePerformanceRO.empty())
    val shareSpotTradePerformanceRO: StateFlow<ShareSpotTradePerformanceRO> = _shareSpotTradePerformanceRO.asStateFlow()

    /**
     * Filled by ShareMyLeaderBoardReadyState. The tap handlers look up its rankList again by
     * selectedIntervalType to report the ranking.
     */
    private val _shareMyLeaderBoardVO: MutableStateFlow<ShareMyLeaderBoardVO> = MutableStateFlow(ShareMyLeaderBoardVO.empty)
    private val _shareMyLeaderBoardRO: MutableStateFlow<ShareMyLeaderBoardRO> =
        MutableStateFlow(ShareMyLeaderBoardRO.empty)
    val shareMyLeaderBoardRO: StateFlow<ShareMyLeaderBoardRO> = _shareMyLeaderBoardRO.asStateFlow()

    /**
     * Kotlin runs property initializers in source order, so the six flows above already exist when
     * this block starts collecting and render can write to them.
     */
    init {
        val id = name + "ShareTradePerformanceState"
        // The job is keyed by name plus a fixed suffix. When collectors already holds that key, no
        // second collector is launched, so states are not rendered twice for the same name.
        if (collectors.containsKey(id).not()) {
            scope.launch {
                // For every AppState the store emits, only its ShareTradePerformanceState entries
                // are kept and merged into one flow. distinctUntilChanged then drops a state equal
                // to the one just before it, so an unchanged state does not re-render.
                store.stateEmitter.flatMapMerge {
                    it.states.filterIsInstance<ShareTradePerformanceState>().asFlow()
                }.distinctUntilChanged().collect {
                    PrexLog.v("[collectState] on:${Thread.currentThread().name} render $it")
                    render(it)
                }
            }.also {
                // Storing the job under the id is what makes the containsKey check above skip a
                // later launch with the same name.
                collectors[id] = it
            }
        }
        // The collector is registered before this dispatch. The init action carries the navigation
        // argument, and the resulting ShareTradePerformanceInitState switches the futures card to
        // its placeholder.
        dispatch(ShareTradePerformanceInitAction(argument = argument))
    }

    override fun onCleared() {
        // Dispatched before super.onCleared so the store can drop this screen's share state while
        // the ViewModel is still being torn down.
        dispatch(ShareTradePerformanceClearAction)
        super.onCleared()
    }

    /**
     * Entry point from BaseViewModel. It returns false for any state that is not a
     * ShareTradePerformanceState, so other states are reported as not handled here.
     */
    override fun render(state: State): Boolean = when (state) {
        is ShareTradePerformanceState -> render(state)
        else -> false
    }

    /**
     * Routes each state subtype to the render overload for its VO type. The two partial/closed
     * states and the opened state all go to the futures card. After any branch it reports the
     * state as handled.
     */
    private fun render(state: ShareTradePerformanceState): Boolean {
        Logger.d("ShareTradePerformanceState State : $state")
        when (state) {
            is ShareTradePerformanceInitState -> _shareTradePerformanceRO.value =
                _shareTradePerformanceRO.value.copy(showPlaceHolder = true)
            is PartialClosedPositionReadyState -> {
                render(state.shareTradePerformanceVO)
            }

            is ClosedPositionReadyState -> {
                render(state.shareTradePerformanceVO)
            }

            is OpenedPositionReadyState -> {
                render(state.shareTradePerformanceVO)
            }

            is HoldingReadyState -> {
                render(state.shareSpotTradePerformanceVO)
            }

            is ShareMyLeaderBoardReadyState -> {
                render(state.shareMyLeaderBoardVO)
            }
        }
        return true
    }

    /**
     * Saves the futures VO, then rebuilds the futures RO. The partial-close flag is true only from
     * PositionPartialClosedConfirmation with selectedPercent below 100. For example, a 40 percent
     * close sets it, while a 100 percent close from the same screen does not.
     */
    private fun render(shareTradePerformanceVO: ShareTradePerformanceVO) {
        _shareTradePerformanceVO.value = shareTradePerformanceVO

        // 부분 청산 어나운스 표시 Flag
        val isPartialClose = shareTradePerformanceVO.from == ShareTradePerformanceLocation.PositionPartialClosedConfirmation &&
            shareTradePerformanceVO.selectedPercent < PrexNumber.fromNumber(100)

        // The sign follows the value that is shown: ROI uses the percent, PNL the amount
        val pnlValueStatus = when (shareTradePerformanceVO.selectedType) {
            ShareTradePerformanceSelectedType.ROI -> shareTradePerformanceVO.pnlPercent.pnlStatus()
            ShareTradePerformanceSelectedType.PNL -> shareTradePerformanceVO.pnl.pnlStatus()
        }

        // copy keeps any RO field not set here from the previous value and turns the placeholder
        // off. The QR lambda is stored rather than run: it returns null for an empty referral URL,
        // and otherwise builds the image at the size the UI passes in. pnlRank is printed with
        // zero decimals and a percent unit, and it is shown only when isPnlTopPercentileValid
        // holds.
        _shareTradePerformanceRO.value = _shareTradePerformanceRO.value.copy(
            showPlaceHolder = false,
            symbolNameShort = shareTradePerformanceVO.symbolNameShort,
            symbolIconUrl = shareTradePerformanceVO.symbolIconUrl,
            entryPrice = shareTradePerformanceVO.entryPrice.toString(
                decimals = shareTradePerformanceVO.pricePrecision,
                useComma = true,
                withoutSign = false,
            ),
            currentClosePriceTitle = when (shareTradePerformanceVO.from) {
                // The price title depends on where the card was opened: current price from the
                // order form or asset panel, closing price from the close confirmations or
                // history. Any other location gets an empty title.
                ShareTradePerformanceLocation.OrderFormOrAssetPositionPanel -> ResourceProvider.getString(R.string.Assets_r250401_Current_price)
                ShareTradePerformanceLocation.PositionClosedConfirmation,
                ShareTradePerformanceLocation.PositionPartialClosedConfirmation,
                ShareTradePerformanceLocation.HistoryPosition,
                -> ResourceProvider.getString(R.string.Position_r250401_Closing_price)
                else -> ""
            },
            currentClosePriceValueText = shareTradePerformanceVO.currentPrice.toString(
                decimals = shareTradePerformanceVO.pricePrecision,
                useComma = true,
                withoutSign = false,
            ),
            positionDisplaySide = when (shareTradePerformanceVO.positionSide) {
                // One-to-one mapping from the entity side to the display side, including NONE.
                PositionSide.LONG -> PositionDisplaySide.Long
                PositionSide.SHORT -> PositionDisplaySide.Short
                PositionSide.NONE -> PositionDisplaySide.None
            },
            leverageText = buildString {
                // The leverage is followed by a literal x, so a leverage of 20 shows as 20x.
                append(shareTradePerformanceVO.leverage)
                append("x")
            },
            isPartialClose = isPartialClose,
            roiPnlTitle = when (shareTradePerformanceVO.selectedType) {
                ShareTradePerformanceSelectedType.ROI -> ResourceProvider.getString(R.string.Assets_r250401_Roi)
                ShareTradePerformanceSelectedType.PNL -> ResourceProvider.getString(R.string.Assets_r250401_Pnl)
            },
            pnlStatus = shareTradePerformanceVO.pnl.pnlStatus(),
            roiPnlValueText = when (shareTradePerformanceVO.selectedType) {
                // The ROI text carries the sign of pnlPercent, and the PNL text carries the sign
                // of pnl, as set above. The pnlStatus field itself always follows pnl.
                ShareTradePerformanceSelectedType.ROI -> shareTradePerformanceVO.pnlPercent
                    .let {
                        // For a partial close, the ROI shown is computed by CloseFormula from the
                        // VO's initMargin, pnl, amount and position instead of the stored
                        // pnlPercent. Every other case prints pnlPercent as is.
                        if (isPartialClose) {
                            CloseFormula.partialCloseRoi(
                                averageClosingPrice = shareTradePerformanceVO.initMargin,
                                closedPrincipal = shareTradePerformanceVO.pnl,
                                closedQty = shareTradePerformanceVO.amount,
                                positionSize = shareTradePerformanceVO.position,
                            ).toPercentString(
                            )
                        } else {
                            shareTradePerformanceVO.pnlPercent.toPercentString(
                            )
                        }
                    }
                    .let { value ->
                        "${pnlValueStatus.sign()}$value"
                    }

                ShareTradePerformanceSelectedType.PNL -> shareTradePerformanceVO.pnl
                    .toUsdtAmountString(
                    ).let {
                        "${pnlValueStatus.sign()}$it"
                    }
            },
            selectedType = shareTradePerformanceVO.selectedType,
            referralCodeText = "${ResourceProvider.getString(R.string.Referral_r250401_Share_card_referral_code_colon)} ${shareTradePerformanceVO.referralCode}",
            referralShareUrl = shareTradePerformanceVO.referralShareUrl,
            qrCodeGenerator = { dp ->
                if (shareTradePerformanceVO.referralShareUrl.isEmpty()) null
                else (qrCodeHelper.generateQRCode(shareTradePerformanceVO.referralShareUrl, dp) as QRCodeBitmap).image
            },
            pnlRank = shareTradePerformanceVO.pnlTopPercentile.toString(
                decimals = 0,
                withoutSign = false,
                unit = PrexNumberUnit.Percent,
            ),
            pnlRankVisible = shareTradePerformanceVO.isPnlTopPercentileValid,
            earnApr = shareTradePerformanceVO
                .earnApr
                .toPercentString(0),
        )
    }

    /**
     * Spot version of the futures render. It has no side, leverage, partial-close flag or rank.
     * The price title is always current price, whatever the location. isSpotOnlyRegulation is read
     * from the store's state at render time, so it reflects the regulation type when this state
     * arrives.
     */
    private fun render(shareSpotTradePerformanceVO: ShareSpotTradePerformanceVO) {
        _shareSpotTradePerformanceVO.value = shareSpotTradePerformanceVO

        // The sign follows the value that is shown: ROI uses the percent, PNL the amount
        val pnlValueStatus = when (shareSpotTradePerformanceVO.selectedType) {
            ShareTradePerformanceSelectedType.ROI -> shareSpotTradePerformanceVO.pnlPercent.pnlStatus()
            ShareTradePerformanceSelectedType.PNL -> shareSpotTradePerformanceVO.pnl.pnlStatus()
        }

        // As with the futures card, copy keeps fields not set here and clears the placeholder.
        _shareSpotTradePerformanceRO.value = _shareSpotTradePerformanceRO.value.copy(
            showPlaceHolder = false,
            isSpotOnlyRegulation = store.state.regulationType.isSpotOnlyRegulation(),
            symbolNameShort = shareSpotTradePerformanceVO.symbolNameShort,
            symbolIconUrl = shareSpotTradePerformanceVO.symbolIconUrl,
            entryPrice = shareSpotTradePerformanceVO.entryPrice.toString(
                decimals = shareSpotTradePerformanceVO.pricePrecision,
                useComma = true,
                withoutSign = false,
            ),
            currentClosePriceTitle = ResourceProvider.getString(R.string.Assets_r250401_Current_price),
            currentClosePriceValueText = shareSpotTradePerformanceVO.currentPrice.toString(
                decimals = shareSpotTradePerformanceVO.pricePrecision,
                useComma = true,
                withoutSign = false,
            ),
            pnlStatus = shareSpotTradePerformanceVO.pnl.pnlStatus(),
            roiPnlTitle = when (shareSpotTradePerformanceVO.selectedType) {
                ShareTradePerformanceSelectedType.ROI -> ResourceProvider.getString(R.string.Assets_r250401_Roi)
                ShareTradePerformanceSelectedType.PNL -> ResourceProvider.getString(R.string.Assets_r250401_Pnl)
            },
            roiPnlValueText = when (shareSpotTradePerformanceVO.selectedType) {
                // Spot ROI is always the stored pnlPercent with its own sign, since there is no
                // partial-close case here.
                ShareTradePerformanceSelectedType.ROI -> shareSpotTradePerformanceVO.pnlPercent
                    .toPercentString(
                    ).let {
                        "${pnlValueStatus.sign()}$it"
                    }

                ShareTradePerformanceSelectedType.PNL -> shareSpotTradePerformanceVO.pnl
                    .toUsdtAmountString(
                    ).let {
                        "${pnlValueStatus.sign()}$it"
                    }
            },
            selectedType = shareSpotTradePerformanceVO.selectedType,
            referralCodeText = "${ResourceProvider.getString(R.string.Referral_r250401_Share_card_referral_code_colon)} ${shareSpotTradePerformanceVO.referralCode}",
            referralShareUrl = shareSpotTradePerformanceVO.referralShareUrl,
            qrCodeGenerator = { dp ->
                if (shareSpotTradePerformanceVO.referralShareUrl.isEmpty()) null
                else (qrCodeHelper.generateQRCode(shareSpotTradePerformanceVO.referralShareUrl, dp) as QRCodeBitmap).image
            },
            earnApr = shareSpotTradePerformanceVO
                .earnApr
                .toPercentString(0),
        )
    }

    /**
     * Shows the leaderboard entry whose intervalType matches the selected interval. The VO is
     * saved first. If no entry matches, the RO is left unchanged, so a weekly or monthly switch
     * with no matching row keeps the previous card.
     */
    private fun render(shareMyLeaderBoardVO: ShareMyLeaderBoardVO) {
        _shareMyLeaderBoardVO.value = shareMyLeaderBoardVO
        shareMyLeaderBoardVO.rankList.find {
            it.intervalType == shareMyLeaderBoardVO.selectedIntervalType
        }?.let {
            // One status from the entry's pnl drives both the sign prefix and pnlStatus. The
            // ranking line uses toRankingText only when rank is nonzero and not above lastRank.
            // Rank 5 of a top 100 gets that text, while rank 0, or rank 150 of a top 100, shows
            // the just-missed text with lastRank.
            val status = it.pnl.pnlStatus()
            // Built fresh instead of copied, so every field is replaced, including the interval,
            // and no earlier leaderboard value carries over.
            _shareMyLeaderBoardRO.value = ShareMyLeaderBoardRO(
                selectedIntervalType = shareMyLeaderBoardVO.selectedIntervalType,
                showPlaceHolder = false,
                updatedTimeTitle = it.periodString,
                ranking = if (it.rank <= it.lastRank && it.rank != 0) {
                    "I ranked ${it.rank.toRankingText(it.lastRank)}"
                } else {
                    "I just missed\nthe top ${it.lastRank}"
                },
                pnl = it.pnl.toUsdtAmountString(
                ).let { pnl -> "${status.sign()}$pnl" },
                pnlStatus = status,
                utcTimeText = "As of ${it.lastUpdatedAt.formatMMMdyyyyHHmmUTC()}",
                earnApr = shareMyLeaderBoardVO
                    .earnApr
                    .toPercentString(0),
                referralCodeText = "${ResourceProvider.getString(R.string.Referral_r250401_Share_card_referral_code_colon)} ${shareMyLeaderBoardVO.referralCode}",
                referralShareUrl = shareMyLeaderBoardVO.referralShareUrl,
                qrCodeGenerator = { dp ->
                    if (shareMyLeaderBoardVO.referralShareUrl.isEmpty()) null
                    else (qrCodeHelper.generateQRCode(shareMyLeaderBoardVO.referralShareUrl, dp) as QRCodeBitmap).image
                },
            )
        }
    }

    /**
     * Handed to the UI as its callback set. The ROI, PNL, weekly and monthly taps dispatch fixed
     * actions whose results come back through the store collector. Download and share take the
     * card bitmap captured by the UI and go through the helpers below.
     */
    val shareTradePerformanceUserAction: ShareTradePerformanceUserAction = object : ShareTradePerformanceUserAction {
        override fun onClickROIBtn() {
            dispatch(ShareTradePerformanceClickROIAction)
        }

        override fun onClickPNLBtn() {
            dispatch(ShareTradePerformanceClickPNLAction)
        }

        override fun onClickDownloadBtn(bitmap: Bitmap) {
            dispatchClickDownloadAction(bitmap)
        }

        override fun onClickShareBtn(bitmap: Bitmap) {
            dispatchClickShareAction(bitmap)
        }

        override fun onClickWeekly() {
            dispatch(ShareTradePerformanceClickWeeklyAction)
        }

        override fun onClickMonthly() {
            dispatch(ShareTradePerformanceClickMonthlyAction)
        }
    }

    /**
     * Picks the data source by the argument's kind, not by which state last arrived. Holding
     * arguments read the spot VO, leaderboard arguments read the leaderboard VO, and every other
     * argument reads the futures VO. Each branch sends an analytics event and then dispatches the
     * download action with a title.
     */
    private fun dispatchClickDownloadAction(bitmap: Bitmap) {
        when (argument) {
            is ShareHoldingNavArgument -> {
                // The holding event has no side or leverage. ROI and PNL are mutually exclusive:
                // only the selected one is sent and the other is null.
                _shareSpotTradePerformanceVO.value.let {
                    analyticsHelper.sendEvent(
                        AnalyticsEvent.TradePerformanceDetailDownloadClick,
                        mapOf(
                            AnalyticsEventParam.Symbol to it.symbolName,
                            AnalyticsEventParam.EntryPrice to it.entryPrice,
                            AnalyticsEventParam.CurrentPrice to it.currentPrice,
                            AnalyticsEventParam.Roi to if (it.selectedType == ShareTradePerformanceSelectedType.ROI) it.pnlPercent else null,
                            AnalyticsEventParam.Pnl to if (it.selectedType == ShareTradePerformanceSelectedType.PNL) it.pnl else null,
                            AnalyticsEventParam.PositionStatus to it.from.analyticsPositionStatus(),
                            AnalyticsEventParam.EventLocation to it.from.analyticsLocationType(),
                        ),
                    )
                    // The file title ends with the symbol name, so each symbol gets its own title.
                    val title = "ExampleExchange - Trade Performance ${it.symbolName}"
                    dispatch(ShareTradePerformanceClickDownloadAction(bitmap, title))
                }
            }

            is ShareMyLeaderBoardNavArgument -> {
                // The ranking is looked up again from rankList. It is null when no entry matches
                // the selected interval, the same case in which render left the card unchanged.
                analyticsHelper.sendEvent(
                    AnalyticsEvent.LeaderboardPerformanceDownloadClick,
                    mapOf(
                        AnalyticsEventParam.Ranking to _shareMyLeaderBoardVO.value.rankList.find {
                            it.intervalType == _shareMyLeaderBoardVO.value.selectedIntervalType
                        }?.rank,
                        AnalyticsEventParam.Interval to _shareMyLeaderBoardVO.value.selectedIntervalType.analyticsType(),
                    ),
                )
                val title = "ExampleExchange - Leaderboard Performance"
                dispatch(ShareTradePerformanceClickDownloadAction(bitmap, title))
            }

            else -> {
                // Futures case, which covers every argument that is not a holding or leaderboard
                // argument. It adds side and leverage to the parameters the holding branch sends.
                _shareTradePerformanceVO.value.let {
                    analyticsHelper.sendEvent(
                        AnalyticsEvent.TradePerformanceDetailDownloadClick,
                        mapOf(
                            AnalyticsEventParam.Symbol to it.symbolName,
                            AnalyticsEventParam.Side to it.positionSide.orderSide().analytics(),
                            AnalyticsEventParam.Leverage to it.leverage,
                            AnalyticsEventParam.EntryPrice to it.entryPrice,
                            AnalyticsEventParam.CurrentPrice to it.currentPrice,
                            AnalyticsEventParam.Roi to if (it.selectedType == ShareTradePerformanceSelectedType.ROI) it.pnlPercent else null,
                            AnalyticsEventParam.Pnl to if (it.selectedType == ShareTradePerformanceSelectedType.PNL) it.pnl else null,
                            AnalyticsEventParam.PositionStatus to it.from.analyticsPositionStatus(),
                            AnalyticsEventParam.EventLocation to it.from.analyticsLocationType(),
                        ),
                    )
                    val title = "ExampleExchange - Trade Performance ${it.symbolName}"
                    dispatch(ShareTradePerformanceClickDownloadAction(bitmap, title))
                }
            }
        }
    }

    /**
     * Follows the same branching and analytics parameters as the download handler, but sends share
     * events. The dispatched action also carries the referral share URL from the same VO the card
     * was rendered from.
     */
    private fun dispatchClickShareAction(bitmap: Bitmap) {
        when (argument) {
            is ShareHoldingNavArgument -> {
                _shareSpotTradePerformanceVO.value.let {
                    analyticsHelper.sendEvent(
                        AnalyticsEvent.TradePerformanceDetailShareClick,
                        mapOf(
                            AnalyticsEventParam.Symbol to it.symbolName,
                            AnalyticsEventParam.EntryPrice to it.entryPrice,
                            AnalyticsEventParam.CurrentPrice to it.currentPrice,
                            AnalyticsEventParam.Roi to if (it.selectedType == ShareTradePerformanceSelectedType.ROI) it.pnlPercent else null,
                            AnalyticsEventParam.Pnl to if (it.selectedType == ShareTradePerformanceSelectedType.PNL) it.pnl else null,
                            AnalyticsEventParam.PositionStatus to it.from.analyticsPositionStatus(),
                            AnalyticsEventParam.EventLocation to it.from.analyticsLocationType(),
                        ),
                    )
                    val title = "ExampleExchange - Trade Performance ${it.symbolName}"
                    dispatch(
                        ShareTradePerformanceClickShareAction(
                            bitmap,
                            title,
                            it.referralShareUrl,
                        ),
                    )
                }
            }

            is ShareMyLeaderBoardNavArgument -> {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.LeaderboardPerformanceShareClick,
                    mapOf(
                        AnalyticsEventParam.Ranking to _shareMyLeaderBoardVO.value.rankList.find {
                            it.intervalType == _shareMyLeaderBoardVO.value.selectedIntervalType
                        }?.rank,
                        AnalyticsEventParam.Interval to _shareMyLeaderBoardVO.value.selectedIntervalType.analyticsType(),
                    ),
                )
                // The leaderboard title has no symbol. The URL sent with the share action is the
                // one from the last leaderboard VO received.
                val title = "ExampleExchange - Leaderboard Performance"
                dispatch(
                    ShareTradePerformanceClickShareAction(
                        bitmap,
                        title,
                        _shareMyLeaderBoardVO.value.referralShareUrl,
                    ),
                )
            }

            else -> {
                _shareTradePerformanceVO.value.let {
                    analyticsHelper.sendEvent(
                        AnalyticsEvent.TradePerformanceDetailShareClick,
                        mapOf(
                            AnalyticsEventParam.Symbol to it.symbolName,
                            AnalyticsEventParam.Side to it.positionSide.orderSide().analytics(),
                            AnalyticsEventParam.Leverage to it.leverage,
                            AnalyticsEventParam.EntryPrice to it.entryPrice,
                            AnalyticsEventParam.CurrentPrice to it.currentPrice,
                            AnalyticsEventParam.Roi to if (it.selectedType == ShareTradePerformanceSelectedType.ROI) it.pnlPercent else null,
                            AnalyticsEventParam.Pnl to if (it.selectedType == ShareTradePerformanceSelectedType.PNL) it.pnl else null,
                            AnalyticsEventParam.PositionStatus to it.from.analyticsPositionStatus(),
                            AnalyticsEventParam.EventLocation to it.from.analyticsLocationType(),
                        ),
                    )
                    val title = "ExampleExchange - Trade Performance ${it.symbolName}"
                    dispatch(
                        ShareTradePerformanceClickShareAction(
                            bitmap,
                            title,
                            it.referralShareUrl,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Dagger generates this so callers supply only the navigation argument, while the other
     * constructor parameters come from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(@Assisted argument: ShareTradePerformanceNavArgument): ShareTradePerformanceViewModel
    }

    companion object FactoryProvider {
        /**
         * Adapts the assisted factory to ViewModelProvider so the argument can be bound when the
         * ViewModel is first created.
         */
        fun provideFactory(
            factory: Factory,
            argument: ShareTradePerformanceNavArgument,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Always builds a ShareTradePerformanceViewModel and casts it to T without
                // checking modelClass, so this factory is meant only for requests of this class.
                return factory.create(argument = argument) as T
            }
        }
    }
}
