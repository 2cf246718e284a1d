package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.presentations.ui.userProfile.composable.MyProfileHeader
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.theme.PrexTheme
import kotlin.jvm.functions.Function3

// Lazy list item: own profile header followed by a thick divider
internal class ProfileHeaderContent(
    private val ro: UserProfileRO,
    private val onClickEditProfile: () -> Unit,
    private val onClickSocialLink: (UserProfileVO.Social) -> Unit,
    private val onClickFollowers: () -> Unit,
    private val onClickFollowing: () -> Unit,
    private val onClickCopyBombieAirdropCode: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
        // Skip only when bit 0x01 is clear, bit 0x10 is set and the composer allows skipping.
        // Returning here, before traceEventStart, keeps the trace start and end paired.
        if ((i and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(-2027269535, i, -1, "com.fenrolix.android.prex.presentations.ui.userProfile.UserProfilePage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserProfilePage.kt:256)")
        // Every displayed value is read from ro on each composition. The click callbacks are
        // passed through unchanged, so this item holds no state of its own.
        MyProfileHeader( showPlaceHolder = ro.showPlaceHolder, isVip = ro.isVip, nickname = ro.nickname, followerCount = ro.followerCount, followingCount = ro.followingCount, rankChip = ro.rankChip, isInfluencer = ro.isInfluencer, weeklyTop10Count = ro.weeklyTop10Count, bombiePromotionCode = ro.bombiePromotionCode, socialLinks = ro.socialLinks, onClickEditProfile = onClickEditProfile, onClickSocialLinkIcon = onClickSocialLink, onClickFollowers = onClickFollowers, onClickFollowing = onClickFollowing, onClickCopyBombieAirdropCode = onClickCopyBombieAirdropCode)
        // The divider sits inside the same lazy item, so it scrolls and recomposes together with
        // the header.
        PrexDivider(color = PrexTheme.fdsColor.contentDefaultLevel0, thickness = 8.dp)
        if (isTraceInProgress()) traceEventEnd()
    }
}
