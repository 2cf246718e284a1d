/*
 * Shows the user's own profile header as a single lazy list item, with an 8 dp divider under it.
 * Every header field comes straight from ro. Each tap is forwarded to the matching constructor
 * callback: edit, social link, followers, following or airdrop code copy.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.presentations.ui.userProfile.composable.MyProfileHeader
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.theme.PrexTheme

// Lazy list item: own profile header followed by a thick divider
internal class ProfileHeaderContent(
    private val ro: UserProfileRO,
    private val onClickEditProfile: () -> Unit,
    private val onClickSocialLink: (UserProfileVO.Social) -> Unit,
    private val onClickFollowers: () -> Unit,
    private val onClickFollowing: () -> Unit,
    private val onClickCopyBombieAirdropCode: () -> Unit,
) {
    /**
     * Header and divider are emitted in that order inside the same item, so the divider always
     * sits directly beneath the header and scrolls with it.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The loading flag is fed from ro.showPlaceHolder, and the airdrop code shown is
        // ro.bombiePromotionCode.
        MyProfileHeader( isLoading = ro.showPlaceHolder, isVip = ro.isVip, name = ro.nickname, followers = ro.followerCount, following = ro.followingCount, ranking = ro.rankChip, isInfluencer = ro.isInfluencer, weeklyTop10Count = ro.weeklyTop10Count, airdropCode = ro.bombiePromotionCode, socials = ro.socialLinks, onButtonClick = onClickEditProfile, onSocialClick = onClickSocialLink, onFollowersClick = onClickFollowers, onFollowingClick = onClickFollowing, onAirdropClick = onClickCopyBombieAirdropCode)
        PrexDivider(color = PrexTheme.fdsColor.contentDefaultLevel0, thickness = 8.dp)
    }
}
