/*
 * Renders a promotional card for a flash airdrop event in one of two states picked from the RO
 * subtype: an open state with a join button, and a joined state with a collapsible
 * balance-progress section. FlashPositionAirdropCard chooses the state and hands both state cards
 * a dismiss callback. Each state card runs its content inside PrexCountdownTimer with that
 * callback, and once the callback runs the whole card disappears. User actions leave only through
 * the callbacks passed to FlashPositionAirdropCard. The state kept here is the dismissed flag, the
 * join button's first measured size and the joined card's expanded flag, and the reward headline
 * is shared by both state cards.
 */
package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.datetime.formatSecondToHHmmss
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexHorizontalProgressBar
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import kotlin.time.Duration.Companion.seconds

/**
 * Badge color by RO subtype: warning for Open, positive for Joined, transparent for anything else.
 * Only the Open card reads it, so there it always resolves to the warning color.
 */
private val FlashPositionAirdropRO.statusBadgeBackgroundColor: Color
    @Composable get() = when (this) {
        is FlashPositionAirdropRO.Open -> PrexTheme.fdsColor.contentStateWarning
        is FlashPositionAirdropRO.Joined -> PrexTheme.fdsColor.contentStatePositive
        else -> Color.Transparent
    }

/**
 * Entry point: draws nothing for Empty or after dismissal, otherwise one state card followed by a
 * 32dp bottom gap, with 16dp side padding.
 */
@Composable
internal fun FlashPositionAirdropCard(
    ro: FlashPositionAirdropRO,
    onLearnMoreClicked: () -> Unit,
    onJoinedLearnMoreClicked: () -> Unit,
    onJoinNowClicked: () -> Unit,
    onOtherClicked: () -> Unit,
    onDepositNowClicked: () -> Unit,
) {
    // The card hides once its countdown finishes; the state resets when the RO type changes.
    val cardDismissed = remember(ro::class.java) { mutableStateOf(false) }
    // Remembered against the state object, so the lambda keeps its identity across recompositions
    // and changes only when a new RO class replaces cardDismissed. For example, an Open card that
    // counts down sets the flag and hides; a later Joined RO changes the key, the flag starts
    // false again and the Joined card shows.
    val onDismiss = remember(cardDismissed) { { cardDismissed.value = true } }
    // The early return also skips the trailing spacer, so an empty or dismissed card takes no
    // vertical space at all. A new RO of the same class keeps a dismissed card hidden.
    if (ro::class.java == FlashPositionAirdropRO.Empty::class.java || cardDismissed.value) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // Empty has already returned above, so the else branch covers only other subtypes, which
        // would get just the spacer.
        when (ro) {
            is FlashPositionAirdropRO.Open -> FlashPositionAirdropOpenStatusCard(
                ro = ro,
                onCountdownFinished = onDismiss,
                onLearnMoreInOpenStatusCardClicked = onLearnMoreClicked,
                onJoinNowButtonClicked = onJoinNowClicked,
            )

            is FlashPositionAirdropRO.Joined -> FlashPositionAirdropJoinedStatusCard(
                ro = ro,
                onCountdownFinished = onDismiss,
                onLearnMoreInJoinedStatusCardClicked = onJoinedLearnMoreClicked,
                onOtherClicked = onOtherClicked,
                onDepositNowButtonClicked = onDepositNowClicked,
            )

            else -> {}
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Open-state card: title and status badges, reward headline with Learn more, a join row, and an
 * "Ends in" line under it.
 */
@Composable
private fun FlashPositionAirdropOpenStatusCard(
    ro: FlashPositionAirdropRO.Open,
    onCountdownFinished: () -> Unit,
    onLearnMoreInOpenStatusCardClicked: () -> Unit,
    onJoinNowButtonClicked: () -> Unit,
) {
    // Taken once when this card first composes, because remember has no keys; later recompositions
    // keep this starting value.
    val remainingTime = remember { mutableStateOf(ro.eventEndTime - currentDateTime()) }
    // IntSize.Zero means the join button has not been measured yet.
    val joinNowButtonMinSize = remember { mutableStateOf(IntSize.Zero) }
    // Needed to turn the measured pixel size back into dp for defaultMinSize.
    val localDensity = LocalDensity.current
    // The countdown is built from the stored starting value with a one-second step.
    // onCountdownFinished is the parent's dismiss lambda, so the end of the countdown removes this
    // card.
    PrexCountdownTimer(remainingTime.value, 1.seconds, onCountdownFinished) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel2,
                    shape = RoundedCornerShape(8.dp),
                )
                .border(
                    width = 1.dp,
                    color = PrexTheme.fdsColor.borderDefaultLevel2,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(16.dp)
        ) {
            // Title pill on the left and status pill on the right, pushed apart by SpaceBetween.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 999dp corner radius is larger than the pill's height, so the ends are fully
                // round.
                Box(
                    modifier = Modifier
                        .background(
                            brush = Brush.horizontalGradient(PrexTheme.fdsColor.promotionGradient),
                            shape = RoundedCornerShape(999.dp),
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                ) {
                    PrexText(
                        text = ro.title,
                        color = PrexTheme.fdsColor.contentDefaultLevel5,
                        style = PrexTheme.typeScale.textStrongXS,
                    )
                }
                Box(
                    modifier = Modifier
                        .background(
                            color = ro.statusBadgeBackgroundColor,
                            shape = RoundedCornerShape(999.dp),
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                ) {
                    PrexText(
                        text = ro.statusBadgeText,
                        color = PrexTheme.fdsColor.contentDefaultLevel5,
                        style = PrexTheme.typeScale.textStrongXS,
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The reward text and Learn more link are on the left, with the event image aligned to
            // the top on the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Column {
                    RewardPositionValueText(ro.rewardPositionValue)
                    Spacer(Modifier.height(8.dp))
                    TextLink2(
                        text = "Learn more",
                        modifier = Modifier.singleClickable(onLearnMoreInOpenStatusCardClicked),
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                    )
                }
                // The 4dp top padding lines the image up with the first line of the headline.
                PrexIcon(
                    modifier = Modifier.padding(top = 4.dp),
                    painter = painterResource(ro.eventImageResId),
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            Divider(color = PrexTheme.fdsColor.borderDefaultLevel2)
            // Join row: currency icon, wrapping description, then the button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                PrexAsyncSvgImage(
                    model = ro.tradingCurrency.icon,
                    modifier = Modifier.size(32.dp)
                )
                Spacer(
                    modifier = Modifier.width(10.dp)
                )
                // maxLines = Int.MAX_VALUE lets the description wrap freely instead of being cut
                // off.
                PrexText(
                    text = ro.eventParticipationDescription,
                    modifier = Modifier.weight(1f),
                    maxLines = Int.MAX_VALUE,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textRegularS,
                )
                // The weighted description pushes the button to the end of the row, however short
                // the description is.
                Spacer(modifier = Modifier.width(10.dp))
                // Keeps the button at its first measured size so its content change doesn't shrink it
                val joinNowButtonModifier =
                    Modifier
                        .thenIf(joinNowButtonMinSize.value != IntSize.Zero) {
                            // The stored size is in pixels. At density 2, a 100×44 px button
                            // becomes a floor of 50×22 dp.
                            with(localDensity) {
                                defaultMinSize(
                                    minWidth = joinNowButtonMinSize.value.width.toDp(),
                                    minHeight = joinNowButtonMinSize.value.height.toDp(),
                                )
                            }
                        }
                        .onGloballyPositioned { coordinates ->
                            if (joinNowButtonMinSize.value == IntSize.Zero) {
                                // Only the first non-zero layout is stored. If the first
                                // composition already shows the spinner, the spinner-sized button
                                // becomes the floor. The state write causes one more
                                // recomposition, and that pass applies the thenIf branch above.
                                joinNowButtonMinSize.value = coordinates.size
                            }
                        }
                // The click lambda is re-created whenever ro changes, so the loading check always
                // reads the current requestJoinStatus.
                Button(
                    onClick = singleClickable(
                        remember(ro, onJoinNowButtonClicked) {
                            {
                                // Taps made while a join request is loading are ignored, so a
                                // second request cannot start from this button.
                                if (!ro.requestJoinStatus.isLoading()) {
                                    onJoinNowButtonClicked()
                                }
                            }
                        }
                    ),
                    modifier = joinNowButtonModifier,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = PrexTheme.fdsColor.bgAccentPrimary,
                    ),
                    contentPadding = PaddingValues(
                        horizontal = 20.dp,
                        vertical = 12.dp,
                    ),
                ) {
                    // The button's content swaps between a 20dp spinner and the label. That change
                    // in size is why the minimum size is pinned above.
                    if (ro.requestJoinStatus.isLoading()) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = PrexTheme.fdsColor.contentDefaultLevel5,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        PrexText(
                            text = "Join now",
                            color = PrexTheme.fdsColor.contentDefaultLevel5,
                            style = PrexTheme.typeScale.textStrongS,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The Box fills the width so the inner Row can be centred horizontally.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    PrexText(
                        text = "Ends in ",
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                        style = PrexTheme.typeScale.textRegularS,
                    )
                    // Shows the remaining duration in hours, minutes and seconds. It sits inside
                    // the countdown content, so the text changes as the countdown advances.
                    PrexText(
                        text = remainDuration.formatSecondToHHmmss(),
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularS,
                    )
                }
            }
        }
    }
}

/**
 * Joined-state card: countdown and status badges, then a headline that depends on progress, then a
 * Learn more link, then the expandable progress block, then a toggle bar.
 */
@Composable
private fun FlashPositionAirdropJoinedStatusCard(
    ro: FlashPositionAirdropRO.Joined,
    onCountdownFinished: () -> Unit,
    onLearnMoreInJoinedStatusCardClicked: () -> Unit,
    onOtherClicked: () -> Unit,
    onDepositNowButtonClicked: () -> Unit,
) {
    // Saveable, so the user's expand or collapse choice survives configuration changes. The RO's
    // flag seeds only the first value.
    val isExpanded = rememberSaveable { mutableStateOf(ro.isCardExpanded) }
    // Read once at first composition, in the same way as the Open card's starting time.
    val eventRemaining = remember { mutableStateOf(ro.eventEndTime - currentDateTime()) }

    // Expand the card when the RO asks for it
    LaunchedEffect(ro.isCardExpanded) {
        // The effect only ever expands. A false flag leaves the user's choice alone. If the flag
        // stays true, the effect does not run again, so a user who collapses the card keeps it
        // collapsed until the flag changes.
        if (ro.isCardExpanded && !isExpanded.value) {
            isExpanded.value = true
        }
    }

    PrexCountdownTimer(eventRemaining.value, 1.seconds, onCountdownFinished) {
        // The level-3 background with 1dp padding shows as a thin frame around the inner section.
        // The toggle bar below sits on this same background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel3,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(1.dp)
        ) {
            // Only the top corners are rounded, because the toggle bar closes off the bottom of
            // the frame.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = PrexTheme.fdsColor.bgDefaultLevel2,
                        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                    )
                    .padding(16.dp)
            ) {
                // Lightning Badge + Status
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The two thenIf conditions never both hold. For example, 1:00:00 left gives
                    // inWholeHours = 1 and a neutral bordered badge, while 0:59:59 gives 0 and a
                    // warning-colored one.
                    Box(
                        modifier = Modifier
                            .thenIf(remainDuration.inWholeHours >= 1) {
                                background(
                                    color = PrexTheme.fdsColor.bgDefaultLevel0,
                                    shape = RoundedCornerShape(8.dp),
                                )
                                    .border(
                                        width = 0.5.dp,
                                        color = PrexTheme.fdsColor.borderDefaultLevel1,
                                        shape = RoundedCornerShape(8.dp),
                                    )
                            }
                            .thenIf(remainDuration.inWholeHours < 1) {
                                background(
                                    color = PrexTheme.fdsColor.contentStateWarning,
                                    shape = RoundedCornerShape(8.dp),
                                )
                            }
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    ) {
                        PrexText(
                            text = "⚡${remainDuration.formatSecondToHHmmss()}⚡",
                            color = PrexTheme.fdsColor.contentDefaultLevel5,
                            style = PrexTheme.typeScale.textStrongXS,
                        )
                    }
                    // Uses the positive color directly, the same color statusBadgeBackgroundColor
                    // gives a Joined RO.
                    Box(
                        modifier = Modifier
                            .background(
                                color = PrexTheme.fdsColor.contentStatePositive,
                                shape = RoundedCornerShape(999.dp),
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    ) {
                        PrexText(
                            text = ro.statusBadgeText,
                            color = PrexTheme.fdsColor.contentDefaultLevel5,
                            style = PrexTheme.typeScale.textStrongXS,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Title
                if (ro.balanceCurrency.achievementRate >= 1f) {
                    // At an achievementRate of 1 or more, the reward headline is replaced with a
                    // fixed congratulation message.
                    PrexText(
                        text = "Congrats! 🎉\nWe will keep you posted on your\nBTC position airdrop",
                        maxLines = Int.MAX_VALUE,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.titleStrongS,
                    )
                } else {
                    RewardPositionValueText(ro.rewardPositionValue)
                }
                Spacer(Modifier.height(8.dp))
                TextLink2(
                    text = "Learn more",
                    modifier = Modifier.singleClickable(onLearnMoreInJoinedStatusCardClicked),
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                )
                // Expandable event content
                AnimatedContent(
                    targetState = isExpanded.value,
                    transitionSpec = {
                        expandVertically() togetherWith shrinkVertically()
                    },
                    label = "eventContent",
                ) { expanded ->
                    if (expanded) {
                        // Collapsed means the lambda draws nothing, so expandVertically and
                        // shrinkVertically animate the height between zero and this block. The
                        // block's link leads to onDepositNowButtonClicked.
                        EventAchievementInfoByCurrency(
                            currency = ro.balanceCurrency,
                            onMoveToPageClicked = onDepositNowButtonClicked,
                        )
                    }
                }
            }
            // The whole bar is the tap target. Its lambda is keyed on the state object, so it
            // stays stable while it flips the value.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .singleClickable(
                        remember(isExpanded) {
                            { isExpanded.value = !isExpanded.value }
                        }
                    )
                    .padding(vertical = 8.dp)
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Expanded shows "Close" and collapsed shows the balance label, both
                    // remembered against the current expanded value.
                    PrexText(
                        text = remember(isExpanded.value) { if (isExpanded.value) "Close" else "Your USDT balance" },
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The icon is drawn as it is when expanded and turned 180 degrees when
                    // collapsed, so it flips on each toggle.
                    PrexIcon(
                        modifier = Modifier
                            .size(20.dp)
                            .rotate(remember(isExpanded.value) { if (isExpanded.value) 0f else 180f }),
                        resId = com.fenrolix.android.prex.R.drawable.ic_chevron_up_20,
                        tint = PrexTheme.fdsColor.contentDefaultLevel5,
                    )
                }
            }
        }
    }
}

/**
 * Shared headline for both state cards.
 */
@Composable
private fun RewardPositionValueText(
    value: String,
) {
    PrexText(
        string = buildAnnotatedString {
            append("Win position airdrop(s)\nworth up to ")
            // Only the value is colored positive. For a value of "100 USDT" the text reads "Win
            // position airdrop(s)" on one line, then "worth up to 100 USDT 💸", with only "100
            // USDT" in green.
            withStyle(
                SpanStyle(
                    color = PrexTheme.fdsColor.contentStatePositive,
                ),
            ) {
                append(value)
            }
            append(" 💸")
        },
        maxLines = Int.MAX_VALUE,
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.titleStrongS,
    )
}

/**
 * Progress block for one currency: a bar, name and qualifying condition, a link, and achievement
 * over threshold.
 */
@Composable
internal fun EventAchievementInfoByCurrency(
    currency: FlashPositionAirdropRO.Joined.EventCurrency,
    onMoveToPageClicked: () -> Unit,
) {
    // isAchieved decides both this text color and whether the check icon appears. It is separate
    // from achievementRate, which drives the bar.
    val achievementColor = if (currency.isAchieved)
        PrexTheme.fdsColor.contentAccentPromotion
    else
        PrexTheme.fdsColor.contentDefaultLevel3
    Column(modifier = Modifier.fillMaxWidth()) {
        // The bar is filled by achievementRate over a level-1 track. For example, a rate of 0.5
        // fills half the width with the promotion gradient.
        PrexHorizontalProgressBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp),
            progress = currency.achievementRate,
            shape = RoundedCornerShape(50),
            progressBarColor = Brush.horizontalGradient(PrexTheme.fdsColor.promotionGradient),
            color = PrexTheme.fdsColor.contentDefaultLevel1,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PrexAsyncSvgImage(
                        model = currency.icon,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // The name and the qualifying condition are joined with a single space into
                    // one line.
                    PrexText(
                        text = "${currency.name} ${currency.eventQualifyCondition}",
                        color = achievementColor,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                    // The 4dp spacer sits inside the condition, so there is no trailing gap when
                    // the icon is absent.
                    if (currency.isAchieved) {
                        Spacer(modifier = Modifier.width(4.dp))
                        PrexIcon(
                            resId = R.drawable.ic_check_accent_promotion_color_16,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The link text comes from the currency, and the action is the callback passed in;
                // in the Joined card that callback is onDepositNowButtonClicked.
                TextLink2(
                    text = currency.moveToPageText,
                    modifier = Modifier.singleClickable(onMoveToPageClicked),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            }
            // Right-aligned pair: current achievement above, and the threshold below with a slash
            // prefix. For example, "50" over "/ 100".
            Column(horizontalAlignment = Alignment.End) {
                PrexText(
                    text = currency.achievement,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textStrongS,
                )
                PrexText(
                    text = "/ ${currency.threshold}",
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
        }
    }
}
