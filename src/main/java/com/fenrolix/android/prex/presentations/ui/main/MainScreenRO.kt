/*
 * Holds the render state of the main screen: the leaderboard, reward hub, nudge, bottom bar and
 * user strip banner parts, along with a progress bar flag and a list of inner domains. It is built
 * from a MainScreenVO by the ro() mapper.
 */
package com.fenrolix.android.prex.presentations.ui.main

import com.fenrolix.android.prex.presentations.ui.competition.LeaderBoardUiData
import com.fenrolix.android.prex.presentations.ui.main.bottomNavigation.BottomNavigationsRO
import com.fenrolix.android.prex.presentations.ui.main.tooltip.UserStripBannerRO
import com.fenrolix.android.prex.presentations.ui.nudge.NudgeRO
import com.fenrolix.android.prex.presentations.ui.rewardHub.RewardHubRO

data class MainScreenRO(
    val leaderBoardUiData: LeaderBoardUiData,
    val rewardHubRO: RewardHubRO,
    val nudgeRO: NudgeRO,
    val bottomNavigationsRO: BottomNavigationsRO,
    val showProgressBar: Boolean,
    val innerDomainList: List<String>,
    val userStripBannerRO: UserStripBannerRO
) {
    companion object {
        /**
         * This is the starting state before any data arrives. Every section has its empty form,
         * the progress bar is hidden and there are no inner domains.
         */
        val empty = MainScreenRO(
            leaderBoardUiData = LeaderBoardUiData.empty(),
            rewardHubRO = RewardHubRO.empty(),
            nudgeRO = NudgeRO.Empty,
            bottomNavigationsRO = BottomNavigationsRO.empty,
            showProgressBar = false,
            innerDomainList = emptyList(),
            userStripBannerRO = UserStripBannerRO.empty
        )
    }

}
