/*
 * Opens the leaderboard ranking page for the competition carried by the action. The competition
 * URL from the action's vo is turned into a ranking URL with the device and remote-config helpers,
 * and then opened as a web page. The collector receives no actions.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.common.getLeaderBoardRankingUrl
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.CommonRouter
import com.fenrolix.core.repository.RemoteConfigRepository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Navigation handler for showMyTcRank
 * Resolves the leaderboard ranking URL for the competition and opens it
 */
internal class ShowMyTcRankNavigation(
	private val action: ListingHubShowMyTCRankAction,
	private val deviceHelper: DeviceHelper,
	private val remoteConfigRepository: RemoteConfigRepository,
	private val commonRouter: CommonRouter,
) {
	suspend operator fun invoke(collector: FlowCollector<Action>) {
		val competitionUrl = action.vo.competitionUrl
		// The ranking URL depends on device and remote-config data as well as the competition URL.
		val rankingUrl = getLeaderBoardRankingUrl(competitionUrl, deviceHelper, remoteConfigRepository)
		// The page can be closed but offers no share option.
		commonRouter.navigateToWeb(rankingUrl, isCloseable = true, isShareable = false)
	}
}
