/*
 * Opens the leaderboard ranking page for the competition in a ListingHubShowTCResultAction. The
 * competition URL from the action's vo goes through getLeaderBoardRankingUrl with the device and
 * remote-config helpers, and the result is opened as a web page. The collector receives no
 * actions.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.common.getLeaderBoardRankingUrl
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.CommonRouter
import com.fenrolix.core.repository.RemoteConfigRepository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Navigation handler for showTcResults
 * Resolves the leaderboard ranking URL for the competition and opens it
 */
internal class ShowTcResultsNavigation(
	private val action: ListingHubShowTCResultAction,
	private val deviceHelper: DeviceHelper,
	private val remoteConfigRepository: RemoteConfigRepository,
	private val commonRouter: CommonRouter,
) {
	suspend operator fun invoke(collector: FlowCollector<Action>) {
		val competitionUrl = action.vo.competitionUrl
		// The same ranking URL helper as the rank handler is used here, so the results view opens
		// the ranking page.
		val rankingUrl = getLeaderBoardRankingUrl(competitionUrl, deviceHelper, remoteConfigRepository)
		// The page can be closed but offers no share option.
		commonRouter.navigateToWeb(rankingUrl, isCloseable = true, isShareable = false)
	}
}
