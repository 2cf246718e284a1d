/*
 * Renders the current user's own leaderboard card. The card has a header with an icon, the title
 * and an optional share button, then an optional rank row, then an action banner. MyLeaderboard
 * uses RankChangeChip for the daily rank movement and RankActionLabel for the banner. It keeps no
 * state of its own: every value comes in as a parameter and every tap goes out through a callback.
 * The MyLeaderboardAction value drives both parts of the card. It decides whether the rank row
 * appears, what message and button the banner shows, and which callback a button tap reaches.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.overlay.localSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.icon.FDSIcon
import com.fenrolix.library.fds.parts.text.FDSText
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import kotlin.math.abs

/**
 * The caller supplies rank, pnl and title already formatted, and they are shown as given, so the
 * card changes only when it is recomposed with new values. onShareClick is the only callback
 * without a default, so every caller must supply it.
 */
@Composable
fun MyLeaderboard(
    modifier: Modifier = Modifier,
    isRankVisible: Boolean,
    title: String,
    rank: String,
    showRank: Boolean,
    pnl: String,
    pnlStatus: PnlStatus,
    rankChange: Int,
    action: MyLeaderboardAction,
    daysLeft: Int,
    isShareable: Boolean,
    intervalType: IntervalType,
    onIntervalSelected: (IntervalType) -> Unit = {},
    onVipOnly: () -> Unit = {},
    onClickConfirmOnRankVisibilitySetting: (Boolean) -> Unit = {},
    onTitleClick: () -> Unit = {},
    onRankClick: () -> Unit = {},
    onShareClick: () -> Unit,
) {
    // The controller is read here, in composable scope, because the banner's click lambda below
    // runs outside composition and cannot read the CompositionLocal itself.
    val sheetController = localSheetController.current
    Column(
        modifier = modifier.fillMaxWidth()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel1,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the icon and title respond to taps. The weighted spacer after this Row pushes
            // the share button to the far right edge.
            Row(modifier = Modifier.singleClickable(onClick = onTitleClick), verticalAlignment = Alignment.CenterVertically) {
                PrexIcon(
                    modifier = Modifier.size(20.dp),
                    resId = if (isRankVisible) 2131231793 else 2131231791,
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexText(
                    text = title,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.titleStrongXS,
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The share button's border and tap area include its 12 by 7.5 dp padding, because
            // padding is applied after border and singleClickable.
            if (isShareable) {
                Row(
                    modifier = Modifier
                        .border(
                            1.dp,
                            color = PrexTheme.fdsColor.borderDefaultLevel3,
                            RoundedCornerShape(4.dp)
                        )
                        .singleClickable(onClick = onShareClick)
                        .padding(horizontal = 12.dp, vertical = 7.5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    FDSIcon(iconRes = R.drawable.ic_leaderboard_share)
                    Spacer(modifier = Modifier.width(4.dp))
                    FDSText(
                        text = "Share rank",
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.monospaceTextStrongS
                    )
                }
            }
        }
        // The rank row is skipped when showRank is false and also while the action is UPDATING.
        // For example, showRank true with UPDATING hides the row and leaves only the banner's
        // update message.
        if(showRank && action != MyLeaderboardAction.UPDATING) {
            // Padding is applied before singleClickable, so the 16 dp side margins and the top and
            // bottom insets are not part of the tap target.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 4.dp)
                    .singleClickable(onClick = onRankClick),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(
                    text = rank,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.titleStrongXS
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexIcon(
                    modifier = Modifier.size(12.dp),
                    resId = 2131230950,
                    tint = PrexTheme.fdsColor.contentDefaultLevel2,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // rankChange is passed through unchanged, and RankChangeChip handles the sign,
                // colour and the Today label.
                RankChangeChip(change = rankChange)
                Spacer(modifier = Modifier.weight(1f))
                // The pnl text is shown exactly as passed in; only its colour comes from pnlStatus
                // through the color() extension.
                PrexText(
                    text = pnl,
                    color = pnlStatus.color(),
                    style = PrexTheme.typeScale.monospaceTitleStrongXS
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            RankActionLabel(
                daysLeft = daysLeft,
                action = action
            ) {
                // RankActionLabel only shows a button for TRADE_NOW, VIP_ONLY and OPT_BACK_IN, so
                // the else branch covers actions that never produce a tap. TRADE_NOW forwards the
                // card's current intervalType rather than choosing a new one.
                when(it) {
                    MyLeaderboardAction.TRADE_NOW -> onIntervalSelected(intervalType)
                    MyLeaderboardAction.VIP_ONLY -> onVipOnly()
                    // OPT_BACK_IN opens a bottom sheet seeded with the current showRank. When the
                    // sheet reports a choice, it is closed first and the chosen visibility is then
                    // forwarded to the caller.
                    MyLeaderboardAction.OPT_BACK_IN -> sheetController.openSheet(CommonBottomSheet, {}) { MyRankSettingSheet(showRank) { visible ->
                        sheetController.closeSheet()
                        onClickConfirmOnRankVisibilitySetting(visible)
                    } }
                    else -> Unit
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * A negative change is treated as an improvement and a positive one as a decline. For example,
 * change = -3 shows the positive-tinted icon and "+3", while change = 5 shows the negative-tinted
 * icon and "-5". abs strips the sign so it is never doubled, and -3 never renders as "+-3".
 */
@Composable
fun RankChangeChip(
    modifier: Modifier = Modifier,
    change: Int
) {
    Row(
        modifier = modifier
            .height(24.dp)
            .border(1.dp, PrexTheme.fdsColor.borderDefaultLevel1, CircleShape)
            .background(
                PrexTheme.fdsColor.bgDefaultLevel1,
                CircleShape
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With change == 0, no icon, number or 2 dp spacer is drawn, so the chip reads just
        // "Today".
        if(change != 0) {
            if(change < 0) {
                PrexIcon(
                    modifier = Modifier.size(12.dp),
                    resId = 2131230933,
                    tint = PrexTheme.fdsColor.contentStatePositive
                )
                PrexText(
                    text = "+${abs(change)}",
                    color = PrexTheme.fdsColor.contentStatePositive,
                    style = PrexTheme.typeScale.textRegularXS
                )
            } else {
                PrexIcon(
                    modifier = Modifier.size(12.dp),
                    resId = 2131230935,
                    tint = PrexTheme.fdsColor.contentStateNegative
                )
                PrexText(
                    text = "-${abs(change)}",
                    color = PrexTheme.fdsColor.contentStateNegative,
                    style = PrexTheme.typeScale.textRegularXS
                )
            }
            Spacer(modifier = Modifier.width(2.dp))
        }
        PrexText(
            text = "Today",
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularXS
        )
    }

}

/**
 * Maps one action to a message and, for three of the five actions, a primary button. A tap hands
 * the same action back through onClick, so the caller decides what it means.
 */
@Composable
fun RankActionLabel(
    daysLeft: Int,
    action: MyLeaderboardAction,
    onClick: (MyLeaderboardAction) -> Unit = {}
) {
    // The first padding sits outside the background as a 16 dp margin. The second sits inside it,
    // insetting the message and button 12 dp from the rounded edges.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the message take all the width the button leaves. maxLines =
        // Int.MAX_VALUE lets it wrap onto as many lines as needed instead of squeezing the button.
        PrexText(
            modifier = Modifier.weight(1f),
            text = when (action) {
                MyLeaderboardAction.TRADE_NOW -> {
                    // daysLeft 0 gets its own wording and 1 gets the singular. Any other value,
                    // negatives included, is interpolated, so 3 gives "3 Days left in the week."
                    when (daysLeft) {
                        0 -> "The last day of the week."
                        1 -> "1 Day left in the week."
                        else -> "$daysLeft Days left in the week."
                    }
                }
                MyLeaderboardAction.VIP_ONLY -> {
                    "Become VIP to join the league."
                }
                MyLeaderboardAction.OPT_BACK_IN -> {
                    "Rejoin now to see your ranking."
                }
                MyLeaderboardAction.UPDATING -> {
                    "Rank will be shown in the next update."
                }
                MyLeaderboardAction.RANK_HIDDEN -> {
                    "Rank will be hidden in the next update."
                }
            },
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )

        // UPDATING and RANK_HIDDEN show only the message, with no spacer or button.
        if (action != MyLeaderboardAction.UPDATING && action != MyLeaderboardAction.RANK_HIDDEN) {
            Spacer(modifier = Modifier.width(8.dp))

            // The lambda passes back the action this label was composed with, not a newly computed
            // one.
            TextButton(
                onClick = { onClick(action) },
                hierarchy = TextButtonHierarchy.Primary,
                size = TextButtonSize.Medium
            ) {
                // The empty-text else branch can only match UPDATING or RANK_HIDDEN, and the
                // surrounding if never lets either reach this point.
                Content(text = when (action) {
                    MyLeaderboardAction.TRADE_NOW -> "Trade now"
                    MyLeaderboardAction.VIP_ONLY -> "View VIP benefits"
                    MyLeaderboardAction.OPT_BACK_IN -> "Opt back in"
                    else -> ""
                })
            }
        }

    }
}
