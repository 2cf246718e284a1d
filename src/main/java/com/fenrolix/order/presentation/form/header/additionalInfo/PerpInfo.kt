/*
 * Turns an order value object into display strings and draws the mark-price and funding chips for
 * a perpetual instrument. perpInfoRO converts an OrderVO into a PerpInfoRO. PerpetualInfo places
 * two fixed-height cards in the caller's row, and the second card hands its content to FundingFee.
 * FundingFee shows the funding label, the rate and a one-second countdown to the next funding, and
 * it opens an info sheet when the label is tapped. perpInfoUserAction wraps a BaseOrderUserAction
 * in PerpInfoUserActionImpl and keeps one wrapper per action instance across recompositions.
 */
package com.fenrolix.order.presentation.form.header.additionalInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.ext.instrument.frequencyShortStr
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.order.presentation.ext.toMarkPrice
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.form.sheet.FundingFeeInfoSheet

import java.math.RoundingMode

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.datetime.Instant

/**
 * The funding fee is formatted with a precision of 4 and RoundingMode.DOWN, so extra digits are
 * cut off toward zero and never rounded up.
 */
fun OrderVO.perpInfoRO() = PerpInfoRO(
    markPrice = this.toMarkPrice(),
    fundingFee = fundingFeePercent.toPercentString(
        precision = 4,
        rounding = RoundingMode.DOWN,
    ),
    fundingTime = fundingTime,
    fundingFrequency = fundingType.frequencyShortStr(),
)

/**
 * Declared on RowScope so that both cards are emitted as siblings inside the caller's Row rather
 * than wrapped in a container of their own.
 */
@Composable
fun RowScope.PerpetualInfo(
    ro: PerpInfoRO,
    userAction: PerpInfoUserAction,
) {
    PrexCard(
        modifier = Modifier.height(24.dp),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            PrexText(
                text = "Mark",
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textStrongS,
            )
            PrexText(
                text = ro.markPrice,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.monospaceTextRegularS
            )
        }
    }

    PrexCard(
        modifier = Modifier.height(24.dp),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        FundingFee(ro = ro, action = userAction)
    }
}

@Composable
private fun FundingFee(modifier: Modifier = Modifier, ro: PerpInfoRO, action: PerpInfoUserAction) {
    val sheetController = LocalSheetController.current
    // The label adds the short frequency only when it is non-empty: "8h" gives "Funding/8h" and ""
    // gives plain "Funding". It is rebuilt only when the frequency changes.
    val frequencyText = remember(ro.fundingFrequency) { "Funding${if (ro.fundingFrequency.isNotEmpty()) "/${ro.fundingFrequency}" else ""}"}

    // DISTANT_PAST counts as having no funding time and gives a zero countdown. The clock is read
    // only when fundingTime changes, so recompositions with the same time do not reset the
    // countdown's starting value.
    val timeToNextFunding = remember(ro.fundingTime) {
        if (ro.fundingTime == Instant.DISTANT_PAST) Duration.ZERO else (ro.fundingTime - currentDateTime())
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        TextLink3(
            modifier = Modifier
                .singleClickable {
                // The title click is reported before the sheet opens, so the action fires even if
                // opening the sheet fails.
                action.onClickFundingFeeTitle()
                sheetController.openSheet(CommonBottomSheet) {
                    FundingFeeInfoSheet(
                        fundingFrequency = ro.fundingFrequency,
                        onClickLearnMore = remember(action) {{ action.onClickFundingFeeLearnMore() }}
                    )
                }
            }.taid("tab_chart_funding_info"),
            text = frequencyText,
            color = PrexTheme.fdsColor.contentDefaultLevel2
        )
        PrexText(
            modifier = Modifier.taid("chart_funding_rate"),
            text = ro.fundingFee,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.monospaceTextRegularS
        )
        PrexText(
            text = "in",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        // Starts from timeToNextFunding and ticks once per second. toComponents gives total hours,
        // so 1h 5m 9s shows "01:05:09" and 26 hours shows "26:00:00".
        PrexCountdownTimer(timeToNextFunding, tick = 1.toDuration(DurationUnit.SECONDS)) { val remaining = remainDuration
            // Remaining time until the next funding, as hh:mm:ss
            PrexText(
                text = remaining.toComponents { hours, minutes, seconds, _ ->
                    "%02d:%02d:%02d".format(hours, minutes, seconds)
                },
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.monospaceTextRegularS
            )
        }
    }
}

/**
 * Keyed on action, so a new wrapper is created only when the caller supplies a different
 * BaseOrderUserAction.
 */
@Composable
fun perpInfoUserAction(
    action: BaseOrderUserAction
): PerpInfoUserAction = remember(action) {
    PerpInfoUserActionImpl(
        userAction = action
    )
}
