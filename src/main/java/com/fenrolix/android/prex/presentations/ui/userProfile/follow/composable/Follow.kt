/*
 * Renders the pieces of a follow list on a user profile: a row with a user's badges and nickname
 * plus a follow toggle, the follow toggle button itself, and a square notification toggle.
 * FollowItem places FollowButton on the right only for other users' rows, and passes its
 * isFollowing, isLoading and onFollowClick straight through. None of these functions hold state.
 * Callers own the following, loading and notification flags and update them from the click
 * callbacks. The private functions at the end render fixed combinations of these flags.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.userProfile.composable.ProfileVIPChip
import com.fenrolix.core.component.PnLRanking
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.pnLRanking
import com.fenrolix.core.component.PnLRankingBadge
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.LoadingContent
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.spinner.Spinner
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors

@Composable
fun FollowItem(
    modifier: Modifier = Modifier,
    isMine: Boolean,
    isVip: Boolean,
    nickname: String,
    ranking: PnLRanking?,
    isFollowing: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit = {},
    onFollowClick: () -> Unit = {},
) {
    // True when at least one badge line will be drawn above the nickname. It drives both the row
    // height and whether the badge Row exists, so the two stay in step. For example, isVip=false
    // with ranking=pnLRanking(500) gives true and a 62dp row, while isVip=false with ranking=null
    // gives a 48dp row.
    val hasExtra = isVip || ranking != null
    Row(
        modifier = modifier
            .height(if (hasExtra) 62.dp else 48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column all width left after the 16dp spacer and 76dp button, so a
        // long nickname is squeezed here instead of pushing the button out. Only this column, not
        // the button, triggers onClick.
        Column(
            modifier = Modifier
                .weight(1f)
                .singleClickable(onClick),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            if (hasExtra) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // When both are present, the VIP chip comes before the ranking badge, with 4dp
                    // between them.
                    if (isVip) {
                        ProfileVIPChip()
                    }
                    if (ranking != null) {
                        PnLRankingBadge(ranking)
                    }
                }
            }

            PrexText(
                text = nickname,
                color = PrexTheme.fdsColor.contentDefaultLevel5,
                style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.SemiBold),
            )
        }

        // The caller's own entry gets no spacer or button, so the text column fills the whole row
        // width.
        if (!isMine) {
            Spacer(Modifier.width(16.dp))
            FollowButton(
                modifier = Modifier.width(76.dp),
                isFollowing = isFollowing,
                isLoading = isLoading,
                onClick = onFollowClick
            )
        }
    }
}

@Composable
fun FollowButton(
    modifier: Modifier = Modifier,
    isFollowing: Boolean,
    isLoading: Boolean,
    size: ButtonSize = ButtonSize.Small(false),
    onClick: () -> Unit = {}
) {
    // These are declared without initial values and assigned in each when branch. Kotlin's
    // definite-assignment check requires both branches to set all three before Button reads them.
    val fbmSet: DefaultButtonColorSet
    val fbmHierarchy: ButtonHierarchy
    val fbmText: String
    // When following, the button is a quieter neutral secondary one. When not following, it is the
    // accent primary one.
    when (isFollowing) {
        true -> {
            fbmSet = DefaultButtonColorSet.Neutral
            fbmHierarchy = ButtonHierarchy.Secondary
            fbmText = "Following"
        }

        false -> {
            fbmSet = DefaultButtonColorSet.Accent
            fbmHierarchy = ButtonHierarchy.Primary
            fbmText = "Follow"

        }
    }
    // size defaults to ButtonSize.Small(false). When called from FollowItem, the modifier fixes
    // the width at 76dp, so the button keeps its width whether it shows either label or the
    // loading content.
    Button(
        modifier = modifier,
        onClick = onClick,
        hierarchy = fbmHierarchy,
        colorSet = fbmSet,
        size = size,
    ) {
        // While isLoading is true, LoadingContent replaces the label. The colors and hierarchy
        // still follow isFollowing, so the button keeps its current look.
        if (isLoading) LoadingContent()
        else TextOnlyContent(text = fbmText)
    }
}

@Composable
fun FollowNotificationButton(
    modifier: Modifier = Modifier,
    isOn: Boolean,
    isLoading: Boolean = false,
    onClick: () -> Unit = {},
) {
    // singleClickable is applied after size and border, so clicks register across the whole 40dp
    // bordered square.
    Box(
        modifier = modifier
            .size(40.dp)
            .border(
                width = 1.dp,
                color = PrexTheme.fdsColor.borderDefaultLevel3,
                shape = RoundedCornerShape(4.dp),
            )
            .singleClickable(onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (isLoading) {
            // The 16dp spinner sits centered in the box and replaces the icon until isLoading is
            // false.
            Spinner(
                modifier = Modifier.size(16.dp),
                colors = WhiteSpinnerColors,
            )
        } else {
            // isOn selects the filled notification icon, otherwise the empty one. The tint is the
            // same in both states.
            PrexIcon(
                resId = if (isOn) R.drawable.ic_filled_notification else R.drawable.ic_empty_notification,
                tint = PrexTheme.fdsColor.contentDefaultLevel4,
            )
        }
    }
}

//region Composable Preview
@Composable
private fun FollowItemFollowingPreview() {
    // Covers the tallest layout, with both the VIP chip and the ranking badge, and the button in
    // its Following state.
    FollowItem(
        isMine = false,
        isVip = true,
        nickname = "nickname",
        ranking = pnLRanking(1),
        isFollowing = true,
        isLoading = false,
    )
}

@Composable
private fun FollowItemNotFollowingPreview() {
    FollowItem(
        isMine = false,
        isVip = false,
        nickname = "Flipster",
        ranking = pnLRanking(500),
        isFollowing = false,
        isLoading = false,
    )
}

@Composable
private fun FollowItemNoBadgePreview() {
    FollowItem(
        isMine = false,
        isVip = false,
        nickname = "Flipster",
        ranking = null,
        isFollowing = false,
        isLoading = false,
    )
}

@Composable
private fun FollowItemMinePreview() {
    // With isMine true the follow button is left out, so the isFollowing and isLoading values here
    // have no visible effect.
    FollowItem(
        isMine = true,
        isVip = false,
        nickname = "Flipster",
        ranking = null,
        isFollowing = false,
        isLoading = false,
    )
}

@Composable
private fun FollowButtonFollowingPreview() {
    FollowButton(
        modifier = Modifier.width(76.dp),
        isFollowing = true,
        isLoading = false,
    )
}

@Composable
private fun FollowButtonNotFollowingPreview() {
    FollowButton(
        modifier = Modifier.width(76.dp),
        isFollowing = false,
        isLoading = false,
    )
}

@Composable
private fun FollowNotificationOnButtonPreview() {
    // isLoading keeps its default of false, so these two show only the icon variants.
    FollowNotificationButton(
        isOn = true,
    )
}

@Composable
private fun FollowNotificationOffButtonPreview() {
    FollowNotificationButton(
        isOn = false,
    )
}
//endregion
