/*
 * Draws the ways-to-earn block from parts of EarnTabOverviewRO. WaysToEarnSection lays out the
 * label, the optional headline row and one CurrencyAprItem for each entry of currenciesApr. Each
 * card builds its breakdown lines with AprRow and its bonus box with TradingBonusBenefitItem,
 * using only the fields passed in; nothing here keeps state beyond what the lambdas capture. Taps
 * travel back up only through the callback parameters, and the deposit callback is bound to the
 * card's currency before it is handed down. The bottom sheet opened from the headline is reached
 * through LocalSheetController.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.prex.presentations.ui.earn.EarnAID
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.HighlightTooltip
import com.fenrolix.core.component.PrexHorizontalProgressBar
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.TextButton

/**
 * The ways-to-earn section: its label, the headline banner that opens the ways-to-boost sheet, and
 * one card a currency with its APR, the APR breakdown and a deposit button.
 */
@Composable
internal fun WaysToEarnSection(
    modifier: Modifier = Modifier,
    aprBanners: EarnTabOverviewRO.AprBanners,
    currenciesApr: List<EarnTabOverviewRO.CurrencyApr>,
    isLogin: Boolean,
    onBannerTitleClick: () -> Unit,
    onBannerItemClick: (Int, EarnTabOverviewRO.AprBanners.AprBannerItem) -> Unit,
    onAvailableTokenClick: (String) -> Unit,
    onClickTradingBonusAprInfo: () -> Unit,
    onClickTradingBonusAprInfoTooltip: () -> Unit,
    onClickViewAPRAllocationsButton: () -> Unit,
    onViewAPRAllocationsTooltipShow: () -> Unit,
) {
    // CompositionLocal.current can only be read during composition, not inside a click handler. It
    // is read here so that the click lambda below captures the controller.
    val sheetController = LocalSheetController.current
    // The caller's modifier wraps the whole column, so a placeholder set by the caller covers the
    // label, the headline and every card as one block.
    Column(modifier = modifier) {
        // The label is always drawn, so with an empty headline and an empty currency list only
        // this title remains.
        PrexText(
            text = stringResource(CoreR.string.earn_way_to_earn),
            modifier = Modifier.taid(EarnAID.EarnWayToGainAprLabel),
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.titleStrongS,
        )
        // The headline click is reported first; without a redirect page the sheet then lists the banners.
        if (aprBanners.headlineBannerText.isNotEmpty()) {
            // This 16dp gap sits inside the check. With no headline, the first card's own 16dp
            // spacer follows the label directly.
            Spacer(Modifier.height(16.dp))
            // background and singleClickable come before padding, so both the rounded background
            // and the tap target cover the full row, including its 16dp inner padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(PrexTheme.fdsColor.bgDefaultLevel2, RoundedCornerShape(8.dp))
                    .singleClickable {
                        onBannerTitleClick()
                        // When hasHeadlineBannerRedirectPage is true, only onBannerTitleClick runs
                        // and no sheet opens.
                        if (!aprBanners.hasHeadlineBannerRedirectPage) {
                            sheetController.openSheet(CommonBottomSheet) {
                                // The sheet content receives the banners, the same item callback
                                // the section was given and the controller that opened the sheet.
                                WayToGainAprBoxBanners(aprBanners, onBannerItemClick, sheetController)
                            }
                        }
                    }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the headline all the width left after the 12dp gap and the
                // chevron, and unlimited maxLines lets a long headline wrap instead of being cut
                // off.
                PrexText(
                    text = aprBanners.headlineBannerText,
                    modifier = Modifier.weight(1f),
                    color = PrexTheme.color.neutral1,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textStrongM,
                )
                Spacer(Modifier.width(12.dp))
                PrexIcon(
                    resId = CoreR.drawable.ic_chevron_right_20,
                    tint = PrexTheme.color.white,
                )
            }
        }
        // Cards follow the list order, each preceded by 16dp. An empty list draws no cards.
        currenciesApr.forEach { currencyApr ->
            Spacer(Modifier.height(16.dp))
            // onDepositClick is a new lambda that closes over this entry's currency. For an entry
            // whose currency is "ETH", the button calls onAvailableTokenClick("ETH").
            CurrencyAprItem(
                currencyApr = currencyApr,
                isLogin = isLogin,
                onDepositClick = { onAvailableTokenClick(currencyApr.currency) },
                onClickTradingBonusAprInfo = onClickTradingBonusAprInfo,
                onClickTradingBonusAprInfoTooltip = onClickTradingBonusAprInfoTooltip,
                onClickViewAPRAllocationsButton = onClickViewAPRAllocationsButton,
                onViewAPRAllocationsTooltipShow = onViewAPRAllocationsTooltipShow,
            )
        }
    }
}

/**
 * One currency: icon, name and applied APR, then base and extra APR with each positive extra APR,
 * the trading bonus while it is active, the APR allocations entry, the balance when logged in and
 * the deposit button.
 */
@Composable
private fun CurrencyAprItem(
    currencyApr: EarnTabOverviewRO.CurrencyApr,
    isLogin: Boolean,
    onDepositClick: () -> Unit,
    onClickTradingBonusAprInfo: () -> Unit,
    onClickTradingBonusAprInfoTooltip: () -> Unit,
    onClickViewAPRAllocationsButton: () -> Unit,
    onViewAPRAllocationsTooltipShow: () -> Unit,
) {
    // Uses the same styling as the headline row: the rounded level-2 background is drawn before
    // the 16dp padding, so the content sits 16dp inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.fdsColor.bgDefaultLevel2, RoundedCornerShape(8.dp))
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SymbolImage(
                modifier = Modifier.size(24.dp),
                model = currencyApr.icon,
            )
            Spacer(Modifier.width(8.dp))
            // The currency name takes weight(1f), which pushes the APR value and its label to the
            // right edge.
            PrexText(
                text = currencyApr.currency,
                modifier = Modifier.weight(1f),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.titleStrongXS,
            )
            // The applied APR's colour comes from pnlStatus through the color() extension, whereas
            // the breakdown rows below pick their colour from a boolean flag.
            PrexText(
                text = currencyApr.apr,
                color = currencyApr.pnlStatus.color(),
                style = PrexTheme.typeScale.titleStrongS,
            )
            Spacer(Modifier.width(4.dp))
            PrexText(
                text = stringResource(CoreR.string.earn_apr),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
        Spacer(Modifier.height(12.dp))
        PrexText(
            text = stringResource(CoreR.string.earn_your_apr_breakdown),
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textStrongS,
        )
        Spacer(Modifier.height(8.dp))
        // The base and extra totals are always shown, each coloured by its own positive flag. The
        // per-source rows that follow pass true and a 12dp start padding, so they are always green
        // and indented.
        AprRow(stringResource(CoreR.string.earn_base_apr), currencyApr.baseApr, currencyApr.isBaseAprPositive)
        AprRow(stringResource(CoreR.string.earn_extra_apr), currencyApr.totalExtraApr, currencyApr.isTotalExtraAprPositive)
        // extraAprs holds only positive APRs.
        currencyApr.extraAprs.forEach { extraApr ->
            AprRow(extraApr.title, extraApr.aprPercentNum, true, Modifier.padding(start = 12.dp))
        }
        // The box is skipped when tradingBonusBenefit.isEmpty, and because its 12dp gap is inside
        // the check, no empty space is left behind.
        if (!currencyApr.tradingBonusBenefit.isEmpty) {
            Spacer(Modifier.height(12.dp))
            TradingBonusBenefitItem(currencyApr.tradingBonusBenefit, onClickTradingBonusAprInfo)
        }
        // When isShow is false, the allocation text, the button and the tooltip are all left out,
        // because the tooltip check is nested inside this block.
        if (currencyApr.aprAllocationsEntryPoint.isShow) {
            Spacer(Modifier.height(12.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                PrexText(
                    text = stringResource(CoreR.string.earn_apr_box_your_allocation_description),
                    modifier = Modifier.weight(1f),
                    color = PrexTheme.color.neutral2,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularS,
                )
                Spacer(Modifier.width(8.dp))
                TextButton(
                    onClick = onClickViewAPRAllocationsButton,
                    content = ComposableSingletonsEarnOverviewBodyKt.`lambda-4`,
                )
            }
            // The tooltip is reported once each time it enters the composition; tapping it
            // dismisses it for good.
            if (currencyApr.aprAllocationsEntryPoint.showToolTip) {
                // Keyed on Unit, so recomposition while the tooltip stays shown does not report it
                // again.
                LaunchedEffect(Unit) {
                    onViewAPRAllocationsTooltipShow()
                }
                // A tap calls onClickTradingBonusAprInfoTooltip. The tooltip stays composed for as
                // long as showToolTip is true in the RO that is passed in.
                HighlightTooltip(
                    modifier = Modifier.singleClickable(onClickTradingBonusAprInfoTooltip),
                ) {
                    PrexText(
                        text = stringResource(CoreR.string.earn_more_tooltip),
                        color = PrexTheme.fdsColor.contentDefaultLevel0,
                        style = PrexTheme.typeScale.textStrongXS,
                    )
                }
            }
        }
        // This 12dp always comes before either the balance row or, when logged out, the deposit
        // button.
        Spacer(Modifier.height(12.dp))
        // The balance row and its trailing 12dp appear only when logged in, so a logged-out card
        // goes straight from the breakdown to the button.
        if (isLogin) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                PrexText(
                    text = stringResource(CoreR.string.earn_your_asset),
                    modifier = Modifier.weight(1f),
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularS,
                )
                PrexText(
                    text = currencyApr.balance,
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textStrongS,
                )
            }
            Spacer(Modifier.height(12.dp))
        }
        // A full-width button with 4dp corners on the level-3 background. onDepositClick is
        // already bound to this card's currency.
        Button(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            onClick = onDepositClick,
            colors = ButtonDefaults.buttonColors(backgroundColor = PrexTheme.fdsColor.bgDefaultLevel3),
            contentPadding = PaddingValues(vertical = 12.dp),
            content = ComposableSingletonsEarnOverviewBodyKt.`lambda-3`,
        )
    }
}

/**
 * One label and value line of the breakdown. The title fills the space to the left of the value,
 * and isPositive picks green for the value, otherwise neutral2. The caller's modifier is applied
 * first, so a 12dp start padding comes before fillMaxWidth and the 2dp vertical padding.
 */
@Composable
private fun AprRow(
    title: String,
    value: String,
    isPositive: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            text = title,
            modifier = Modifier.weight(1f),
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularS,
        )
        PrexText(
            text = value,
            color = if (isPositive) PrexTheme.color.productBuyGreen else PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textStrongS,
        )
    }
}

/**
 * The trading bonus while it is active: how much more volume earns the bonus APR, the progress
 * towards it, and the APR with the bonus applied. The info icon opens the bonus explanation.
 */
@Composable
private fun TradingBonusBenefitItem(
    benefit: EarnTabOverviewRO.TradingBonusBenefit,
    onClick: () -> Unit,
) {
    // A black rounded box with 12dp inner padding, which sets it apart from the level-2 card
    // around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.black, RoundedCornerShape(8.dp))
            .padding(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The three texts are checked in order: the achieved text wins even when the volume is
            // zero, then the zero-volume text, and otherwise the trade-more text.
            PrexText(
                text = if (benefit.isTradingVolumeBonusConditionAchieved) {
                    stringResource(CoreR.string.earn_apr_box_ahieved_trade_volume_prefix)
                } else if (benefit.isTradingVolumeZero) {
                    stringResource(CoreR.string.earn_trade_to_get)
                } else {
                    stringResource(CoreR.string.earn_trade_more_to_get)
                },
                modifier = Modifier.weight(1f),
                color = PrexTheme.color.neutral2,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularS,
            )
            Spacer(Modifier.width(8.dp))
            // Only the 16dp icon is clickable, not the whole row. It calls onClick, which the card
            // wires to onClickTradingBonusAprInfo.
            PrexIcon(
                modifier = Modifier
                    .size(16.dp)
                    .singleClickable(onClick),
                resId = CoreR.drawable.ic_info_16,
                tint = PrexTheme.color.neutral3,
            )
        }
        Spacer(Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The remaining volume and the bonus APR sit side by side, 4dp apart, shown as the
            // preformatted strings from the RO.
            PrexText(
                text = benefit.remainingTradingVolume,
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textStrongS,
            )
            Spacer(Modifier.width(4.dp))
            PrexText(
                text = benefit.tradeBonusAPR,
                color = PrexTheme.color.productBuyGreen,
                style = PrexTheme.typeScale.textStrongS,
            )
        }
        Spacer(Modifier.height(8.dp))
        // tradingVolumeAchievementRate is passed as the progress unchanged. The bar draws its
        // green part over a level-3 track, both with circular ends.
        PrexHorizontalProgressBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp),
            progress = benefit.tradingVolumeAchievementRate,
            shape = CircleShape,
            progressBarColor = SolidColor(PrexTheme.color.productBuyGreen),
            color = PrexTheme.fdsColor.bgDefaultLevel3,
        )
        Spacer(Modifier.height(8.dp))
        // The APR with the bonus applied closes the box, also in green.
        PrexText(
            text = benefit.tradingBonusAppliedAPR,
            color = PrexTheme.color.productBuyGreen,
            style = PrexTheme.typeScale.textStrongS,
        )
    }
}
