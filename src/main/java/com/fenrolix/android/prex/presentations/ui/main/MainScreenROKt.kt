/*
 * Turns the domain MainScreenVO into the MainScreenRO that the screen draws. Each section is
 * handed to the builder for that section, and the remaining fields are copied directly.
 */
@file:JvmName("MainScreenROKt")

package com.fenrolix.android.prex.presentations.ui.main

import com.fenrolix.android.entities.main.MainScreenVO
import com.fenrolix.android.prex.presentations.ui.competition.LeaderBoardUiData
import com.fenrolix.android.prex.presentations.ui.main.bottomNavigation.bottomBarRO
import com.fenrolix.android.prex.presentations.ui.main.tooltip.ro
import com.fenrolix.android.prex.presentations.ui.nudge.NudgeRO
import com.fenrolix.android.prex.presentations.ui.rewardHub.RewardHubRO

/**
 * regulationType is passed to the leaderboard, bottom bar and user strip banner builders, so a
 * change in it affects all three. The progress bar is shown while auto login is processing.
 */
fun MainScreenVO.ro(): MainScreenRO = MainScreenRO(
    leaderBoardUiData = LeaderBoardUiData.fromVO(leaderBoardVO, regulationType),
    rewardHubRO = RewardHubRO.fromVO(rewardHubVO),
    nudgeRO = NudgeRO.fromVO(nudgeVO),
    bottomNavigationsRO = bottomBarRO(regulationType),
    showProgressBar = isAutoLoginProcessing,
    innerDomainList = innerDomainList,
    userStripBannerRO = userStripBannerVO.ro(regulationType)
)
