/*
 * Shows a countdown badge for a position's profit boost. profitBoostTimerRO copies the activation
 * flag and the expiry timestamp out of the position into a render object.
 * PositionCardProfitBoostTimer turns that object into a clock badge that ticks once a second. It
 * measures the remaining time against the current clock when it composes, then hands it to
 * PrexCountdownTimer, whose content lambda redraws the badge from the remaining duration on each
 * tick. The colors switch from promotion to warning once the last minute begins.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.datetime.formatSecondTommss
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.badge.Badge
import com.fenrolix.library.fds.parts.badge.BadgeType
import com.fenrolix.library.fds.parts.badge.DefaultBadgeColors
import com.fenrolix.library.fds.parts.badge.DefaultBadgeContents
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Reads only two fields of positionVO. The expiry is copied even when the boost is inactive; the
 * timer below reads it only when visible is true.
 */
fun PositionItemVO.profitBoostTimerRO(): PositionCardProfitBoostTimerRO {
    val visible: Boolean = positionVO.isProfitBoostActivated
    val boostExpiryTimestamp = positionVO.boostExpiryTimestamp
    return PositionCardProfitBoostTimerRO(
        visible = visible,
        expiryTimestamp = boostExpiryTimestamp,
    )
}

@Composable
fun PositionCardProfitBoostTimer(
    modifier: Modifier = Modifier,
    ro: PositionCardProfitBoostTimerRO,
) {
    // When visible is false nothing is emitted and the clock is never read.
    if (ro.visible) {
        // Remaining time is the expiry minus now, taken when this composes. For example, an expiry
        // 90 seconds ahead starts the timer at 90 s.
        val remainTime = ro.expiryTimestamp - currentDateTime()
        PrexCountdownTimer(
            totalDuration = remainTime,
            tick = 1.toDuration(DurationUnit.SECONDS),
        ) { val timeScope = this
            // Under one minute left the badge switches to the warning colors
            if (timeScope.remainDuration.inWholeMinutes < 1.toDuration(DurationUnit.MINUTES).toInt(DurationUnit.MINUTES)) {
                // The right side of the test evaluates to 1, so this branch runs for whole-minute
                // counts of 0 or less. At 59 s inWholeMinutes is 0, which gives warning; at 60 s
                // it is 1, which gives promotion.
                Badge(
                    modifier = modifier,
                    type = BadgeType.Tint,
                    colors = DefaultBadgeColors.Warning,
                    contents = DefaultBadgeContents.IconLeading(
                        text = timeScope.remainDuration.formatSecondTommss(),
                        icon = R.drawable.clock,
                    ),
                    style = PrexTheme.typeScale.monospaceTextRegularXS,
                )
            } else {
                // Identical to the warning badge except for the Promotion colors. Both use a
                // monospace style, so the digit width stays fixed as the text ticks.
                Badge(
                    modifier = modifier,
                    type = BadgeType.Tint,
                    colors = DefaultBadgeColors.Promotion,
                    contents = DefaultBadgeContents.IconLeading(
                        text = timeScope.remainDuration.formatSecondTommss(),
                        icon = R.drawable.clock,
                    ),
                    style = PrexTheme.typeScale.monospaceTextRegularXS,
                )
            }
        }
    }
}
