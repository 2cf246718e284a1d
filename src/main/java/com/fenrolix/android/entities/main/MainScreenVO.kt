/*
 * Groups into one immutable value the leaderboard, reward hub, nudge, referral bar, auto-login
 * flag, inner domain list, snapshot-spec update state, strip banner and regulation type. The
 * shared empty instance supplies a starting value in which every part is in its own empty, initial
 * or no-regulation state.
 */
package com.fenrolix.android.entities.main

import com.fenrolix.android.entities.auth.leaderboard.LeaderBoardVO
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.entities.auth.page.ReferralAdBarVO
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.rewardHub.RewardHubVO

data class MainScreenVO(
    val leaderBoardVO: LeaderBoardVO,
    val rewardHubVO: RewardHubVO,
    val nudgeVO: NudgeVO,
    val referralAdBarVO: ReferralAdBarVO,
    val isAutoLoginProcessing: Boolean,
    val innerDomainList: List<String>,
    val snapshotSpecsUpdateVO: SnapshotSpecsUpdateVO,
    val userStripBannerVO: UserStripBannerVO,
    val regulationType: RegulationType,
) {
    companion object {
        /**
         * Built once in the companion and shared; because every field is a val, a changed state
         * comes from copy() rather than from mutating this instance. It starts with auto-login
         * off, no inner domains and the update state at Init.
         */
        val empty = MainScreenVO(
            leaderBoardVO = LeaderBoardVO.empty(),
            rewardHubVO = RewardHubVO.empty(),
            isAutoLoginProcessing = false,
            nudgeVO = NudgeVO.Empty,
            referralAdBarVO = ReferralAdBarVO.empty(),
            innerDomainList = emptyList(),
            snapshotSpecsUpdateVO = SnapshotSpecsUpdateVO.Init,
            userStripBannerVO = UserStripBannerVO.empty,
            regulationType = RegulationType.NO_REGULATION,
        )
    }
}
