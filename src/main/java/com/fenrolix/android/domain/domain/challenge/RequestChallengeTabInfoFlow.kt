/*
 * Builds the challenge tab's state in one pass. It reads the tab order from remote config, then
 * starts all nine fetches at once. It then sets a red-dot flag for each tab from the fetched
 * events. Finally it awaits every result and emits a single success action. The order is read
 * first because the mission, progress and auction fetches take it as input.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.challenge.toChallengeTypeOrderList
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

class RequestChallengeTabInfoFlow(
    private val flow: FlowCollector<RequestChallengeTabInfoSuccessAction>,
    private val processor: ChallengeActionProcessor,
    private val action: RequestChallengeTabInfoAction
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flowCollector = ActionFlowCollector(flow, scope)
        // This order decides which tabs appear and which badges are computed; an empty list gives
        // an empty badge map.
        val challengeTypeOrder = processor.remoteConfigRepositoryV2.getList(RemoteConfigKey.ChallengeTabOrder, String::class.java).toChallengeTypeOrderList()

        // Each async runs in flowCollector's scope, so the requests overlap and nothing waits
        // until the first await below.
        val remoteCompetitions = flowCollector.async { processor.fetchTradingCompetitions() }
        val remoteAirdrops = flowCollector.async { fetchAirdrops(processor) }
        val remoteAirdropShare = flowCollector.async { fetchAirdropShare(processor) }
        val remoteMissions = flowCollector.async { processor.fetchMissions(challengeTypeOrder) }
        val remoteMissionsProgress = flowCollector.async { processor.fetchMissionsProgress(challengeTypeOrder) }
        val remoteAuction = flowCollector.async { fetchAuctions(processor, challengeTypeOrder) }
        val airdropCache = flowCollector.async { fetchAirdropCache(processor, action) }
        val launchAirdropShareEnabled = flowCollector.async { fetchAirdropShareEnabled(processor) }
        val hideNotification = flowCollector.async { processor.fetchNotificationCenterEnabled() }
        val badgeChallengeTypeMap: MutableMap<ChallengeType, Boolean> = mutableMapOf()
        // The first tab is always marked false. For example, the order [Missions, SparksAuction]
        // gives Missions=false, and SparksAuction's flag comes from the auction result.
        challengeTypeOrder.firstOrNull()?.let { badgeChallengeTypeMap.putIfAbsent(it, false) }
        challengeTypeOrder.filter {
            it != challengeTypeOrder.firstOrNull() // 첫 번째 항목은 위에서 따로 처리하므로 제외
        }.forEach {
            // Missions and unlisted types get no entry unless they come first. Only the three
            // event types await their fetch here, so building the badge map already waits on those
            // requests.
            when (it) {
                ChallengeType.Missions -> {
                }
                ChallengeType.LaunchAirdrop -> badgeChallengeTypeMap.putIfAbsent(it, with(processor) { remoteAirdrops.await().hasNewOpenedEvent(action.user.userId) })
                ChallengeType.TradingCompetitions -> badgeChallengeTypeMap.putIfAbsent(it, with(processor) { remoteCompetitions.await().hasNewOpenedEvent(action.user.userId) })
                ChallengeType.SparksAuction -> badgeChallengeTypeMap.putIfAbsent(it, with(processor) { remoteAuction.await().hasNewOpenedEvent(action.user.userId) })
                else -> { }
            }
        }
        // Awaiting a Deferred a second time returns its stored result. The notification flag is
        // passed through unchanged as showNotificationCenter.
        RequestChallengeTabInfoSuccessAction(
            challengeTypes = challengeTypeOrder,
            tabRedDotStatus = badgeChallengeTypeMap,
            tradingCompetitions = remoteCompetitions.await(),
            launchAirdrops = remoteAirdrops.await(),
            launchAirdropCacheVO = airdropCache.await(),
            launchAirdropShareVO = remoteAirdropShare.await(),
            launchAirdropShareEnabled = launchAirdropShareEnabled.await(),
            missionsVO = remoteMissions.await(),
            missionsProgressVO = remoteMissionsProgress.await(),
            auctionVO = remoteAuction.await(),
            showNotificationCenter = hideNotification.await(),
            viewModelHashCode = action.viewModelHashCode
        ).also { flowCollector.emit(it) }
    }
}
