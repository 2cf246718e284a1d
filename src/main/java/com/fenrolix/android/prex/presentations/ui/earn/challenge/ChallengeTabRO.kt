/*
 * Builds the challenge tab's UI state from EarnVO's challengeTabVO through the companion factory's
 * extension hooks. The placeholder check reads only challengeTabVO.isEmpty. The placeholder state
 * pairs empty tab and content objects with every flag false. The full state copies the refresh
 * flag, turns the API status into a loading flag, and converts the tab and content.
 */
package com.fenrolix.android.prex.presentations.ui.earn.challenge

import androidx.compose.runtime.Stable
import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.challenge.presentation.home.TabContentRO
import com.fenrolix.challenge.presentation.home.TabRO
import com.fenrolix.challenge.presentation.home.tabContentRO
import com.fenrolix.challenge.presentation.home.tabRO
import com.fenrolix.core.base.BasePlaceHolderRO

@Stable
internal data class ChallengeTabRO(
    override val showPlaceHolder: Boolean,
    val isRefreshing: Boolean,
    val isEventRegisterInProgress: Boolean,
    val tabRO: TabRO,
    val contentRO: TabContentRO,
) : BasePlaceHolderRO {

    companion object Factory : BasePlaceHolderRO.Factory<EarnVO, ChallengeTabRO>() {
        override fun EarnVO.isNeedToShowPlaceHolder(): Boolean = challengeTabVO.isEmpty
        /**
         * Ignores its EarnVO receiver, so every placeholder instance built here is equal to every
         * other.
         */
        override fun EarnVO.placeholderRO(): ChallengeTabRO = ChallengeTabRO(
            showPlaceHolder = true,
            isRefreshing = false,
            isEventRegisterInProgress = false,
            tabRO = TabRO.empty,
            contentRO = TabContentRO.empty,
        )

        override fun EarnVO.createRO(): ChallengeTabRO = ChallengeTabRO(
            showPlaceHolder = false,
            isRefreshing = challengeTabVO.isRefreshing,
            isEventRegisterInProgress = challengeTabVO.apiResponseStatus.isLoading(),
            tabRO = challengeTabVO.tabRO(),
            contentRO = challengeTabVO.tabContentRO(),
        )
    }
}
