/*
 * Shows a loss protection banner with a countdown on the deposit screen. A DepositVO is mapped to
 * a LossProtectionRO, which holds a deadline one day after KYC activation and a visibility flag.
 * LossProtection turns the deadline into a remaining duration and runs a one-second countdown over
 * it. It draws the banner only while the flag is set and time remains. The private Content
 * extension runs inside the timer scope and draws the formatted timer, a description and a shield
 * icon.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.DepositVO
import com.fenrolix.android.entities.auth.firstKycActivatedInLast
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexCountdownTimerScope
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.simpleTimerFormat
import com.fenrolix.core.theme.PrexTheme
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds

/**
 * The deadline is kycActivatedAt plus one day, so an activation at 10:00 gives a deadline of 10:00
 * the next day. The banner is visible only if firstKycActivatedInLast(1.days) holds and the
 * regulation is not spot-only.
 */
fun DepositVO.toLossProtectionRO(): LossProtectionRO {
    return LossProtectionRO(
        displayUntil = this.userVO.kycActivatedAt.plus(1.days),
        visible = this.userVO.firstKycActivatedInLast(1.days) && !this.regulationType.isSpotOnlyRegulation(),
    )
}

@Composable
fun LossProtection(
    modifier: Modifier = Modifier,
    ro: LossProtectionRO,
) {
    // Time left until displayUntil, never negative
    val remainingDuration = remember(ro.displayUntil) {
        (ro.displayUntil - currentDateTime())
            .coerceAtLeast(Duration.ZERO)
    }
    // Because remember is keyed on displayUntil, the starting duration is read from the clock only
    // when the deadline changes, not on every recomposition. A deadline already in the past gives
    // zero.
    PrexCountdownTimer(
        totalDuration = remainingDuration,
        tick = 1.seconds,
    ) { val rememberedCountdownTimer = this
        // Both checks are needed: the flag covers the KYC and regulation rules, and remainDuration
        // hides the banner once the countdown reaches zero.
        if (ro.visible && rememberedCountdownTimer.remainDuration > Duration.ZERO) {
            // The spacer sits inside the condition, so a hidden banner leaves no gap.
            Spacer(modifier = Modifier.height(16.dp))

            rememberedCountdownTimer.Content(modifier = modifier)
        }
    }
}

@Composable
private fun PrexCountdownTimerScope.Content(modifier: Modifier = Modifier) {
    // IntrinsicSize.Min gives the row the text column's height, so the icon Box's fillMaxHeight
    // centres the icon against that column.
    Row(modifier.height(IntrinsicSize.Min)) {
        // weight(1f) gives the text column all the width left after the 12dp spacer and the 16dp
        // icon.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = "⏳",
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.monospaceTextStrongM,
                )
                PrexText(
                    text = this@Content.simpleTimerFormat(),
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.monospaceTextStrongM,
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Int.MAX_VALUE lets the description wrap over as many lines as it needs.
            PrexText(
                text = stringResource(R.string.Deposit_r250401_Loss_protection_banner_description),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
            PrexIcon(
                modifier = Modifier.size(16.dp),
                resId = R.drawable.ic_chart_shield_new,
                tint = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
    }
}
