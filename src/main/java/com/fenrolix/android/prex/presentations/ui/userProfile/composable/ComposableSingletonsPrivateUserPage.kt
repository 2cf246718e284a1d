/*
 * Holds four composable lambdas, each created once, that draw PrivateUserPagerContent for a fixed
 * contents tab. Each enters the tab with with(), reads the private-visibility title and guide from
 * that receiver, and passes the same tab again as contentTab. All four set isMine to false and
 * vary the tab and the notification, following and updating flags.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.fenrolix.android.entities.profile.UserProfileVO

// Previews of the private user pager content.
internal object ComposableSingletonsPrivateUserPageKt {

    internal val lambda1 = composableLambdaInstance(
        key = -1767648535,
        tracked = false,
    ) @Composable {
        // Performance tab, with notifications allowed, following on and updating off.
        with(receiver = UserProfileVO.ContentsTab.Performance) {
            // this@with names the tab receiver so that its title and guide can be read in the call
            // below.
            val tab = this@with
            PrivateUserPagerContent(
                contentTab = UserProfileVO.ContentsTab.Performance,
                title = tab.myVisibilityIsPrivateTitle,
                description = tab.myVisibilityIsPrivateGuide,
                isAllowNotification = true,
                isMine = false,
                isFollowing = true,
                isUpdating = false
            )
        }
    }

    internal val lambda2 = composableLambdaInstance(
        key = 52436361,
        tracked = false,
    ) @Composable {
        // The only lambda of the four with isUpdating set to true.
        with(receiver = UserProfileVO.ContentsTab.TradingActivity) {
            val tab = this@with
            PrivateUserPagerContent(
                contentTab = UserProfileVO.ContentsTab.TradingActivity,
                title = tab.myVisibilityIsPrivateTitle,
                description = tab.myVisibilityIsPrivateGuide,
                isAllowNotification = true,
                isMine = false,
                isFollowing = true,
                isUpdating = true
            )
        }
    }

    internal val lambda3 = composableLambdaInstance(
        key = 329916124,
        tracked = false,
    ) @Composable {
        // Trading activity with both notifications and following turned off.
        with(receiver = UserProfileVO.ContentsTab.TradingActivity) {
            val tab = this@with
            PrivateUserPagerContent(
                contentTab = UserProfileVO.ContentsTab.TradingActivity,
                title = tab.myVisibilityIsPrivateTitle,
                description = tab.myVisibilityIsPrivateGuide,
                isAllowNotification = false,
                isMine = false,
                isFollowing = false,
                isUpdating = false
            )
        }
    }

    internal val lambda4 = composableLambdaInstance(
        key = -832424389,
        tracked = false,
    ) @Composable {
        // Differs from lambda3 only in isFollowing being true, so the two show the following flag
        // on and off while notifications stay disallowed.
        with(receiver = UserProfileVO.ContentsTab.TradingActivity) {
            val tab = this@with
            PrivateUserPagerContent(
                contentTab = UserProfileVO.ContentsTab.TradingActivity,
                title = tab.myVisibilityIsPrivateTitle,
                description = tab.myVisibilityIsPrivateGuide,
                isAllowNotification = false,
                isMine = false,
                isFollowing = true,
                isUpdating = false
            )
        }
    }
}
