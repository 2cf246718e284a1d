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
        val challengeTypeOrder = toChallengeTypeOrderList(processor.remoteConfigRepositoryV2.getList(RemoteConfigKey.ChallengeTabOrder, String::class.java))

        // All loads start here, in parallel, before any badge is computed. Awaiting the same
        // Deferred again later yields the same result, so the badges and the payload agree.
        val remoteCompetitions = flowCollector.async { competitions(processor) }
        val remoteAirdrops = flowCollector.async { airdrops(processor) }
        val remoteAirdropShare = flowCollector.async { airdropShare(processor) }
        val remoteMissions = flowCollector.async { missions(challengeTypeOrder, processor) }
        val remoteMissionsProgress = flowCollector.async { missionsProgress(challengeTypeOrder, processor) }
        val remoteAuction = flowCollector.async { auctions(challengeTypeOrder, processor) }
        val airdropCache = flowCollector.async { airdropCache(processor, action) }
        val launchAirdropShareEnabled = flowCollector.async { airdropShareEnabled(processor) }
        val hideNotification = flowCollector.async { notificationCenterEnabled(processor) }
        val badgeChallengeTypeMap: MutableMap<ChallengeType, Boolean> = mutableMapOf()
        // The first tab in the server order never shows a badge, and putIfAbsent keeps that false
        // even if the same type appears again later.
        challengeTypeOrder.firstOrNull()?.let { badgeChallengeTypeMap.putIfAbsent(it, false) }
        // Every repeat of the first type is filtered out too, since each entry is compared by
        // value with the first element.
        challengeTypeOrder.filter {
            it != challengeTypeOrder.firstOrNull() // 첫 번째 항목은 위에서 따로 처리하므로 제외
        }.forEach {
            when (it) {
                // Missions gets no badge entry, so it is absent from the map rather than mapped to
                // false.
                ChallengeType.Missions -> {
                }
                ChallengeType.LaunchAirdrop -> badgeChallengeTypeMap.putIfAbsent(it, processor.hasNewOpenedEvent(remoteAirdrops.await(), action.user.userId))
                ChallengeType.TradingCompetitions -> badgeChallengeTypeMap.putIfAbsent(it, processor.hasNewOpenedEvent(remoteCompetitions.await(), action.user.userId))
                ChallengeType.SparksAuction -> badgeChallengeTypeMap.putIfAbsent(it, processor.hasNewOpenedEvent(remoteAuction.await(), action.user.userId))
                else -> { }
            }
        }
        // The success action is emitted once, after every load finishes. If a load failed, await
        // rethrows its exception and nothing is emitted.
        RequestChallengeTabInfoSuccessAction(
            serverTabOrder = challengeTypeOrder,
            badgeChallengeTypes = badgeChallengeTypeMap,
            topCompetitions = remoteCompetitions.await(),
            airdropEvents = remoteAirdrops.await(),
            launchAirdropCache = airdropCache.await(),
            launchAirDropShare = remoteAirdropShare.await(),
            airdropShareEnabled = launchAirdropShareEnabled.await(),
            missions = remoteMissions.await(),
            missionsProgress = remoteMissionsProgress.await(),
            sparksAuctions = remoteAuction.await(),
            showNotificationCenter = hideNotification.await(),
            scopeHash = action.viewModelHashCode
        ).also { flowCollector.emit(it) }
    }
}
