/*
 * Holds four composable lambdas, each created once: one is button content that draws an edit
 * profile label through a ButtonScope, and three draw profile headers filled with sample data.
 * Each header lambda builds a ranking with pnLRanking(1) inside its body and passes it along with
 * fixed counts, a tier and two social entries. MyProfileHeader also gets a referral code and takes
 * its tier as tierNumber, while UserProfileHeader takes follow, block and visibility flags and a
 * tier parameter.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.core.component.pnLRanking
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

// Button content and previews for the profile headers.
internal object ComposableSingletonsProfileHeaderKt {

    /**
     * Takes the ButtonScope as its one argument and draws the label with TextOnlyContent on that
     * scope.
     */
    internal val lambda1 = composableLambdaInstance(
        key = -1584144917,
        tracked = false,
    ) @Composable { buttonScope: ButtonScope ->
        buttonScope.TextOnlyContent(text = "Edit profile")
    }

    internal val lambda2 = composableLambdaInstance(
        key = -369348767,
        tracked = false,
    ) @Composable {
            // pnLRanking(1) runs each time this body runs, because the call sits inside the lambda
            // and its result is not stored in a field.
            val mockRank = pnLRanking(1)
            // Follower and following counts are passed as preformatted strings such as "1,234",
            // not as numbers; both social entries share one url and differ only in type and icon.
            MyProfileHeader(
                isRefreshing = false,
                isRefreshSuccess = true,
                userName = "Sample-User-A1B2C",
                followersCount = "1,234",
                followingsCount = "4",
                ranking = mockRank,
                isUserTraderBadgeEnabled = true,
                tierNumber = 3,
                referralCode = "SAMPLEREF01",
                socialMedia = listOf(
                    UserProfileVO.Social(
                        type = UserProfileVO.SocialType.TELEGRAM,
                        icon = "https://static.example/images/mobile/telegram-icon.svg",
                        url = "https://t.co/aaa33e"
                    ),
                    UserProfileVO.Social(
                        type = UserProfileVO.SocialType.X,
                        icon = "https://static.example/images/mobile/x-icon.svg",
                        url = "https://t.co/aaa33e"
                    ),
                ),
            )
    }

    /**
     * Shows the header as seen by another user rather than the owner.
     */
    internal val lambda3 = composableLambdaInstance(
        key = -1705362496,
        tracked = false,
    ) @Composable {
            val mockRank = pnLRanking(1)
            // isFollowedTrader and isBlockedMe are true, while isBlocked and isMyVisibilityPrivate
            // stay false.
            UserProfileHeader(
                isRefreshing = false,
                isRefreshSuccess = true,
                userName = "Sample-User-A1B2C",
                followersCount = "1,234",
                followingsCount = "4",
                isFollowedTrader = true,
                isBlocked = false,
                isBlockedMe = true,
                isMyVisibilityPrivate = false,
                ranking = mockRank,
                isUserTraderBadgeEnabled = true,
                tier = 3,
                socialMedia = listOf(
                    UserProfileVO.Social(
                        type = UserProfileVO.SocialType.TELEGRAM,
                        icon = "https://static.example/images/mobile/telegram-icon.svg",
                        url = "https://t.co/aaa33e"
                    ),
                    UserProfileVO.Social(
                        type = UserProfileVO.SocialType.X,
                        icon = "https://static.example/images/mobile/x-icon.svg",
                        url = "https://t.co/aaa33e"
                    ),
                ),
            )
    }

    /**
     * Passes the same arguments as lambda3, and only its key differs, so both lambdas draw the
     * same header.
     */
    internal val lambda4 = composableLambdaInstance(
        key = -582320429,
        tracked = false,
    ) @Composable {
            // A separate ranking is built here as well, so this lambda shares no value with
            // lambda3.
            val mockRank = pnLRanking(1)
            UserProfileHeader(
                isRefreshing = false,
                isRefreshSuccess = true,
                userName = "Sample-User-A1B2C",
                followersCount = "1,234",
                followingsCount = "4",
                isFollowedTrader = true,
                isBlocked = false,
                isBlockedMe = true,
                isMyVisibilityPrivate = false,
                ranking = mockRank,
                isUserTraderBadgeEnabled = true,
                tier = 3,
                socialMedia = listOf(
                    UserProfileVO.Social(
                        type = UserProfileVO.SocialType.TELEGRAM,
                        icon = "https://static.example/images/mobile/telegram-icon.svg",
                        url = "https://t.co/aaa33e"
                    ),
                    UserProfileVO.Social(
                        type = UserProfileVO.SocialType.X,
                        icon = "https://static.example/images/mobile/x-icon.svg",
                        url = "https://t.co/aaa33e"
                    ),
                ),
            )
    }
}
