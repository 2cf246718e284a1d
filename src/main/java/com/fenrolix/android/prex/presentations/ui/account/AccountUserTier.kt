/*
 * Renders the VIP tier card on the account page from an AccountPageRO.TierInfo and a
 * VIPBenefitBanner, and sends clicks and a first-view event to AccountPageUserAction.
 * AccountUserTier chooses between the achievement view and a fixed "updating your tier" view. The
 * choice starts from tierInfo.isUpdatingTier and also switches to updating when the grace or trial
 * countdown inside UserTierAchievementInfo runs out, through the onRemainTimerDone callback. The
 * achievement view shows the title, subtitle, an optional countdown, two goal boxes labelled A and
 * B, an update note and a benefit line banner whose wording depends on the banner subtype.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.ProgressBarColors
import com.fenrolix.core.component.PrexHorizontalProgressBar
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.component.Timer
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.theme.VIPGradientInAccountPage
import com.fenrolix.core.theme.linearGradient

import java.util.Locale

import kotlin.time.Duration

import kotlinx.coroutines.cancel

@Composable
fun AccountUserTier(
    banner: AccountPageRO.VIPBenefitBanner,
    tierInfo: AccountPageRO.TierInfo,
    userAction: AccountPageUserAction,
) {
    // Holds the latest onClickViewVipBenefit reference, so the same link handler serves both the
    // achievement view and the updating view even when a new userAction arrives.
    val statusActionUpdated by rememberUpdatedState(newValue = userAction::onClickViewVipBenefit)
    // Keyed on the incoming flag, so the state is rebuilt only when tierInfo.isUpdatingTier itself
    // changes. If the timer has set it to true and later tierInfo still carries false, the key has
    // not changed, so the card stays in the updating view until the flag changes.
    var isUpdatingTier by remember(tierInfo.isUpdatingTier) { mutableStateOf(tierInfo.isUpdatingTier) }
    // The Unit key runs this once when the card enters composition, so the banner view event is
    // not sent again on recomposition.
    LaunchedEffect(Unit) { userAction.onViewVipBanner() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When true, the countdown and goal boxes are replaced by the static updating message,
            // and the only remaining action is the benefits link.
            if (isUpdatingTier) {
                UserTierUpdate(statusActionUpdated)
            } else {
                UserTierAchievementInfo(
                    banner = banner,
                    tierInfo = tierInfo,
                    titleAction = statusActionUpdated,
                    // Switches to the updating view once the VIP timer runs out
                    onRemainTimerDone = { isUpdatingTier = true },
                    onClickBannerAction = remember(userAction, banner) {
                        { _: AccountPageRO.VIPBenefitBanner -> userAction.onClickVipBenefitBanner(banner) }
                    },
                )
            }
        }
    }
}

/**
 * Lays out the achievement view from top to bottom: the title row with the benefits link, the
 * subtitle, a countdown pill only for grace or trial tiers, the two goal boxes joined by an "or"
 * chip, the update note and the benefit banner.
 */
@Composable
private fun UserTierAchievementInfo(
    banner: AccountPageRO.VIPBenefitBanner,
    tierInfo: AccountPageRO.TierInfo,
    titleAction: () -> Unit,
    onRemainTimerDone: () -> Unit,
    onClickBannerAction: (AccountPageRO.VIPBenefitBanner) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only grace and trial tiers have an end time worth counting down to, so the timer block
        // is skipped for every other tier.
        val showTimer = tierInfo.tier.isVipGrace || tierInfo.tier.isVipTrial
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrexText(
                    text = tierInfo.title,
                    color = PrexTheme.fdsColor.contentAccentVIP,
                    style = PrexTheme.typeScale.titleStrongXS,
                )
                // The weighted spacer takes up the free width, which pushes the benefits link to
                // the right edge of the row.
                Spacer(modifier = Modifier.weight(1f))
                TextLink3(
                    text = "View VIP benefits",
                    modifier = Modifier
                        .singleClickable(titleAction)
                        .taid("tab_view_vip_benefits"),
                )
            }
            Spacer(modifier = Modifier.height(2.dp))
            PrexText(
                text = tierInfo.subtitle,
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = 2,
            )

            if (showTimer) {
                // Seeded once from the wall clock, so the pill shows a value before the first
                // tick. From then on only the Timer callback updates it, and it is not reseeded if
                // validUntilTime changes.
                var remainTime by remember { mutableStateOf(tierInfo.validUntilTime - currentDateTime()) }
                // The timer is keyed on validUntilTime, and its callback is remembered per
                // tierInfo and done-callback, so a new end time gets a callback that reads the new
                // deadline. On expiry the callback cancels the coroutine scope it was handed.
                Timer(
                    key = tierInfo.validUntilTime,
                    callback = remember(tierInfo, onRemainTimerDone) {
                        { currentTime, scope ->
                            remainTime = tierInfo.validUntilTime - currentTime
                            // Negative is checked first, so the done branch only matches when less
                            // than one second is left (inWholeSeconds truncates toward zero). A
                            // tick that first lands after expiry also calls onRemainTimerDone
                            // before cancelling.
                            when {
                                remainTime.isNegative() -> {
                                    onRemainTimerDone()
                                    scope.cancel()
                                }
                                remainTime.inWholeSeconds == 0.toLong() -> {
                                    onRemainTimerDone()
                                    scope.cancel()
                                }

                                else -> Unit
                            }
                        }
                    },
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier
                        .background(
                            color = PrexTheme.color.neutral8,
                            shape = RoundedCornerShape(20.dp),
                        )
                        .padding(
                            start = 4.dp,
                            top = 2.dp,
                            end = 6.dp,
                            bottom = 2.dp,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Under one whole day left (including any negative value) the pill uses the
                    // sell red; for example, 23h59m gives inWholeDays 0 and turns red. From one
                    // full day up it uses the fixed color literal.
                    val textColor = if (remainTime.inWholeDays < 1) {
                        PrexTheme.color.productSellRed
                    } else {
                        Color(0xFFFFB241)
                    }
                    PrexIcon(
                        resId = R.drawable.ic_timer_16,
                        tint = textColor,
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    PrexText(
                        text = "Time : ",
                        color = textColor,
                        style = PrexTheme.typeScale.textRegularS,
                    )
                    PrexText(
                        text = remainTime.toRemainingTimeFormat(),
                        color = textColor,
                        style = PrexTheme.typeScale.textRegularS,
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The constraint layout puts both boxes in one row and lets a chip sit on top of the
            // seam between them.
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth(),
            ) {
                val achieveA = createRef()
                val achieveB = createRef()
                val chip = createRef()
                // Box A starts at the parent start and ends at B's start, while B starts at A's
                // end. With fillToConstraints on both, the two boxes split the row width between
                // them.
                AchievementInfoBox(
                    modifier = Modifier.constrainAs(
                        ref = achieveA,
                        constrainBlock = {
                            start.linkTo(parent.start)
                            end.linkTo(achieveB.start)
                            width = Dimension.fillToConstraints
                        },
                    ),
                    title = "A",
                    info = tierInfo.tradeAchievementInfo,
                )
                AchievementInfoBox(
                    modifier = Modifier.constrainAs(
                        ref = achieveB,
                        constrainBlock = {
                            start.linkTo(achieveA.end)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    ),
                    title = "B",
                    info = tierInfo.usdtBalanceAchievementInfo,
                )

                // The "or" chip is shown unless both goals are achieved. It is centered on the
                // parent, so it overlaps the boundary between boxes A and B.
                if (!tierInfo.usdtBalanceAchievementInfo.isAchieved || !tierInfo.tradeAchievementInfo.isAchieved) {
                    Box(
                        modifier = Modifier
                            .constrainAs(
                                ref = chip,
                                constrainBlock = { centerTo(parent) },
                            )
                            .background(
                                color = PrexTheme.fdsColor.bgDefaultLevel2,
                                shape = CircleShape,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        PrexText(
                            text = "or",
                            color = PrexTheme.fdsColor.contentDefaultLevel3,
                            style = PrexTheme.typeScale.textRegularS,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            PrexText(
                text = tierInfo.updateAtDescription,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textRegularXS,
            )
            // Adds its own top spacer only for a non-empty banner, so the Empty case leaves no gap
            // under the update note.
            VIPBenefitBannerWidget(
                banner = banner,
                onClick = onClickBannerAction,
            )
        }
    }
}

/**
 * Maps each banner subtype to its wording. The remembered no-argument lambda binds the banner, so
 * the click hands back the exact banner instance that was shown.
 */
@Composable
private fun VIPBenefitBannerWidget(
    banner: AccountPageRO.VIPBenefitBanner,
    onClick: (AccountPageRO.VIPBenefitBanner) -> Unit,
) = when (banner) {
    is AccountPageRO.VIPBenefitBanner.ExpectedVIPBenefitBanner -> {
        Spacer(modifier = Modifier.height(16.dp))
        MissedVIPBenefits(banner.amountText, remember(onClick, banner) { { onClick(banner) } })
    }
    is AccountPageRO.VIPBenefitBanner.ReceivedVIPBenefitBanner -> {
        Spacer(modifier = Modifier.height(16.dp))
        ReceivedVIPBenefits(banner.amountText, remember(onClick, banner) { { onClick(banner) } })
    }
    AccountPageRO.VIPBenefitBanner.Empty -> Unit
}

/**
 * Draws one goal card with a lettered badge, a title (with a success icon once achieved), a
 * subtitle, a progress bar filled to info.rate, and right-aligned current and threshold values in
 * USDT.
 */
@Composable
private fun AchievementInfoBox(
    modifier: Modifier = Modifier,
    title: String,
    info: AccountPageRO.TierInfo.AchievementInfo,
) {
    Column(
        modifier = modifier
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel0,
                shape = RoundedCornerShape(8.dp),
            )
            .thenIf(info.showBoarder) {
                border(
                    width = 1.dp,
                    brush = VIPGradientInAccountPage,
                    shape = RoundedCornerShape(8.dp),
                )
            }
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // sizeIn only sets a 16dp minimum, so a wider label can stretch the circle badge
            // instead of being clipped.
            Box(
                modifier = Modifier
                    .sizeIn(
                        minWidth = 16.dp,
                        minHeight = 16.dp,
                    )
                    .background(
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                PrexText(
                    modifier = Modifier.align(Alignment.Center),
                    text = title,
                    color = PrexTheme.fdsColor.contentDefaultLevel0,
                    style = PrexTheme.typeScale.textStrongS,
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PrexText(
                        text = info.title,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textStrongM,
                        maxLines = Int.MAX_VALUE,
                    )
                    if (info.isAchieved) {
                        Spacer(modifier = Modifier.width(2.dp))
                        PrexIcon(
                            resId = R.drawable.ic_status_success_16,
                        )
                    }
                }
                PrexText(
                    text = info.subtitle,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularXS,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        PrexHorizontalProgressBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp),
            progress = info.rate,
            shape = RoundedCornerShape(50),
            progressBarColor = if (info.isAchieved) {
                VIPGradientInAccountPage
            } else {
                ProgressBarColors.PurpleGradient
            },
            color = PrexTheme.color.neutral4,
        )
        Spacer(modifier = Modifier.height(4.dp))
        PrexText(
            text = info.achievementValue,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongS,
            modifier = Modifier.align(Alignment.End),
        )
        Spacer(modifier = Modifier.height(2.dp))
        PrexText(
            text = "/ ${info.threshold} USDT",
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularXS,
            modifier = Modifier.align(Alignment.End),
        )
    }
}

/**
 * Gets days from inWholeDays and leaves hours, minutes and seconds as the remainder, each
 * zero-padded with Locale.US so the digits stay ASCII. For 93784 s, inWholeHours 26 % 24 = 2,
 * 93784 % 3600 = 184, so 184 / 60 = 3 minutes and 4 seconds remain, giving "1 day 02:03:04".
 */
private fun Duration.toRemainingTimeFormat(): String {
    // A negative duration, once the deadline has passed, shows a single dash rather than negative
    // numbers.
    if (this.isNegative()) return "-"
    val hour = (this.inWholeHours % 24).let { String.format(Locale.US, "%02d", it) }
    val min = ((this.inWholeSeconds % 3600) / 60).let { String.format(Locale.US, "%02d", it) }
    val sec = ((this.inWholeSeconds % 3600) % 60).let { String.format(Locale.US, "%02d", it) }
    val time = "$hour:$min:$sec"
    // The day count comes before the clock only when at least one whole day remains; only exactly
    // 1 uses the singular "day", and 2 or more use "days".
    if (this.inWholeDays > 0) {
        val day = this.inWholeDays
        return "$day ${if (day == 1.toLong()) "day" else "days"} $time"
    }
    return time
}

/**
 * The fixed view shown while the tier is being recalculated. It keeps the same benefits link and
 * taid as the achievement view, so the link still works in this state.
 */
@Composable
private fun UserTierUpdate(
    titleAction: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PrexText(
                text = "We’re updating your tier",
                color = PrexTheme.fdsColor.contentAccentVIP,
                style = PrexTheme.typeScale.titleStrongXS,
            )
            Spacer(modifier = Modifier.weight(1f))
            TextLink3(
                text = "View VIP benefits",
                modifier = Modifier
                    .singleClickable(titleAction)
                    .taid("tab_view_vip_benefits"),
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        PrexText(
            text = "on your qualifications for VIP",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularL,
        )

        Spacer(modifier = Modifier.height(18.dp))
        // A 42dp full-width strip whose gradient stops at the given fractions are passed to the
        // theme's linearGradient helper along with the angle and the fromBottom flag.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp)
                .background(
                    brush = Brush.linearGradient(
                        arrayOf(0.14f to Color(0xFF262626),
                        0.5007f to Color(0xFF4E4E4E),
                        0.8395f to Color(0xFF262626)),
                        angle = 90f,
                        fromBottom = true,
                    ),
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexIcon(
                resId = R.drawable.ic_clock_24,
            )
            Spacer(modifier = Modifier.width(4.dp))
            PrexText(
                text = "May take up to 30 mins",
                color = PrexTheme.color.white,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
    }
}

/**
 * Wording for the expected-benefit subtype; only the amount is styled in the VIP accent color.
 */
@Composable
private fun MissedVIPBenefits(
    amount: String,
    onClick: () -> Unit,
) = UserTierInfoLineBanner(
    text =
    buildAnnotatedString {
        append("You could’ve earned ")
        withStyle(style = SpanStyle(PrexTheme.fdsColor.contentAccentVIP)) { append(amount) }
    },
    onClick = onClick,
)

/**
 * Wording for the received-benefit subtype; it differs from MissedVIPBenefits only in the lead
 * phrase.
 */
@Composable
private fun ReceivedVIPBenefits(
    amount: String,
    onClick: () -> Unit,
) = UserTierInfoLineBanner(
    text =
    buildAnnotatedString {
        append("You earned ")
        withStyle(style = SpanStyle(PrexTheme.fdsColor.contentAccentVIP)) { append(amount) }
    },
    onClick = onClick,
)

/**
 * Shared row for both benefit banners: a centered annotated text followed by a forward arrow. The
 * whole 36dp row is the single click target, and it carries its own taid for the link.
 */
@Composable
private fun UserTierInfoLineBanner(
    text: AnnotatedString,
    onClick: () -> Unit,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .height(36.dp)
        .background(
            color = PrexTheme.fdsColor.bgDefaultLevel3,
            shape = RoundedCornerShape(4.dp),
        )
        .taid("account_line_banner_link")
        .singleClickable(onClick),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
) {
    PrexText(
        string = text,
        modifier = Modifier.taid("account_line_banner_text_field"),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.textRegularM,
        maxLines = Int.MAX_VALUE,
    )
    Spacer(modifier = Modifier.width(4.dp))
    PrexIcon(
        resId = R.drawable.ic_arrow_forward_18,
        tint = PrexTheme.fdsColor.contentDefaultLevel2,
    )
}
