/*
 * Renders the placeholder shown in place of a private profile tab: a lock icon, a centered title
 * and description, and at most one action button. PrivateUserPagerContent chooses the icon and
 * button from isMine, and for visitors also from the tab and the notification and follow flags. It
 * keeps no state: clicks are passed to caller callbacks, and isUpdating only adds a loading
 * indicator inside the button. The four previews render the visitor's view with different
 * combinations of tab and flags.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.IconContent
import com.fenrolix.library.fds.parts.button.LoadingContent
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Every value shown comes from parameters, so after onFollow or onClickSetPublic runs, the caller
 * must recompose with new isUpdating, isFollowing or isAllowNotification values to change what is
 * shown. onClickSetPublic defaults to null, and in that case the owner's button still renders.
 */
@Composable
fun PrivateUserPagerContent(
    contentTab: UserProfileVO.ContentsTab,
    title: String,
    description: String,
    isMine: Boolean,
    isUpdating: Boolean,
    isAllowNotification: Boolean,
    isFollowing: Boolean,
    onClickSetPublic: (() -> Unit)? = null,
    onFollow: () -> Unit = {},
) {
    // Fills the width with 40dp of side padding, so long title and description text wraps inside
    // the padding, and children are centered horizontally.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier.height(48.dp)
        )
        // The owner sees the lock with a badge overlaid; everyone else sees a plain lock drawable
        // with the same tint.
        if (isMine) {
            // Lock icon with a "me" badge in the bottom-end corner
            Box(modifier = Modifier.width(40.dp).height(40.dp), contentAlignment = Alignment.TopStart) {
                PrexImage(
                    modifier = Modifier.align(Alignment.TopStart),
                    imageRes = R.drawable.lock_closed_subtract,
                    tint = PrexTheme.fdsColor.contentDefaultLevel4
                )
                // The badge is a 21x13dp pill: a 999dp corner radius is clamped to half the
                // height, so both ends are fully rounded. It is aligned BottomEnd inside the 40dp
                // box, so it overlaps the lock's lower right corner.
                Box(
                    modifier = Modifier.width(21.dp).height(13.dp)
                        .background(
                            color = PrexTheme.fdsColor.bgAccentPrimary,
                            shape = RoundedCornerShape(999.dp)
                        ).align(Alignment.BottomEnd), contentAlignment = Alignment.Center
                ) {
                    PrexImage(
                        imageRes = R.drawable.me,
                        tint = PrexTheme.fdsColor.contentDefaultLevel4
                    )
                }
            }
        } else {
            PrexImage(
                imageRes = R.drawable.lock_closed_icon,
                tint = PrexTheme.fdsColor.contentDefaultLevel4
            )
        }
        Spacer(modifier = Modifier.height(12.dp))

        // maxLines of Int.MAX_VALUE lets the title wrap over as many lines as needed instead of
        // being cut off.
        PrexText(
            text = title,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textStrongL.copy(fontWeight = FontWeight.SemiBold)
        )

        Spacer(modifier = Modifier.height(12.dp))

        PrexText(
            text = description,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM

        )
        // The owner always gets the public button, whatever the tab. A visitor gets the follow
        // button only when all three hold: the TradingActivity tab, notifications off, and not
        // following. For example, the Performance tab, or isAllowNotification true, shows no
        // button.
        if (isMine) {
            // The callback is invoked only when it is non-null, so a null onClickSetPublic makes
            // the click do nothing.
            Button(modifier = Modifier.padding(top = 20.dp), onClick = { onClickSetPublic?.invoke() }, hierarchy = ButtonHierarchy.Primary,
                content = {
                    TextOnlyContent(text = "Set to public now")
                    if (isUpdating) {
                        LoadingContent()
                    }
                })
        } else if (contentTab == UserProfileVO.ContentsTab.TradingActivity && !isAllowNotification && !isFollowing) {
            Button(
                modifier = Modifier.padding(top = 20.dp),
                onClick = { onFollow() },
                hierarchy = ButtonHierarchy.Secondary,
                content = {
                    IconContent(text = "Follow and get alerts", icon = R.drawable.bell)
                    if (isUpdating) {
                        LoadingContent()
                    }
                }
            )
        }

        // A weighted spacer takes any height left in the Column, so the content stays at the top
        // when the parent gives it more room.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
@Preview
fun MyPerformanceIsPrivatePreview() {
    // Performance tab for a visitor with notifications allowed: the third condition fails, so no
    // button appears.
    Surface(color = PrexTheme.color.neutral6, content = {
        PrivateUserPagerContent(
            contentTab = UserProfileVO.ContentsTab.Performance,
            title = "My performance is private",
            description = "To view followers-only post. But you can follow with the bell icon below to get alerts of new posts.",
            isMine = false,
            isUpdating = false,
            isAllowNotification = true,
            isFollowing = false,
            onClickSetPublic = {
            }
        )
    })
}

@Composable
@Preview
fun MyTradingActivityIsPrivatePreview() {
    // TradingActivity tab, but isAllowNotification is true, so the follow button is still hidden.
    Surface(color = PrexTheme.color.neutral6, content = {
        PrivateUserPagerContent(
            contentTab = UserProfileVO.ContentsTab.TradingActivity,
            title = "My trading activity is private",
            description = "To view followers-only post. But you can follow with the bell icon below to get alerts of new posts.",
            isMine = false,
            isUpdating = false,
            isAllowNotification = true,
            isFollowing = false,
            onClickSetPublic = {
            }
        )
    })
}

@Composable
@Preview
fun MyTradingActivityIsPrivateAndNotificationOffPreview() {
    // The only preview where all visitor conditions hold (TradingActivity, notifications off, not
    // following), so the "Follow and get alerts" button shows.
    Surface(color = PrexTheme.color.neutral6, content = {
        PrivateUserPagerContent(
            contentTab = UserProfileVO.ContentsTab.TradingActivity,
            title = "My trading activity is private",
            description = "To view followers-only post. But you can follow with the bell icon below to get alerts of new posts.",
            isMine = false,
            isUpdating = false,
            isAllowNotification = false,
            isFollowing = false,
            onClickSetPublic = {
            }
        )
    })
}

@Composable
@Preview
fun MyTradingActivityIsPrivateAndNotificationOffWithFollowingPreview() {
    // Same as the previous preview but with isFollowing true, which alone is enough to hide the
    // follow button.
    Surface(color = PrexTheme.color.neutral6, content = {
        PrivateUserPagerContent(
            contentTab = UserProfileVO.ContentsTab.TradingActivity,
            title = "My trading activity is private",
            description = "To view followers-only post. But you can follow with the bell icon below to get alerts of new posts.",
            isMine = false,
            isUpdating = false,
            isAllowNotification = false,
            isFollowing = true,
            onClickSetPublic = {
            }
        )
    })
}
