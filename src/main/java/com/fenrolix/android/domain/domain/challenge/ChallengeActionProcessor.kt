/*
 * Connects challenge actions (trading competitions, launch airdrops, sparks auctions, missions,
 * red dots, banners) to the app's redux-style action stream. It also stores a per-user launch
 * airdrop cache in shared preferences and checks for open events the user has not yet seen. Each
 * function-typed property takes the full action stream, narrows it with a filter flow, and
 * flat-merges every matching action into the flow from a transform that is given this processor.
 * The init block passes this instance to ChallengeActionsMerger and stores the result in
 * actionProcessor. Cache reads and writes share one preference key holding JSON that maps a user
 * id string to that user's LaunchAirdropCacheVO.
 */
package com.fenrolix.android.domain.domain.challenge

import com.google.gson.reflect.TypeToken
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.challenge.AuctionVO
import com.fenrolix.android.entities.challenge.LaunchAirdropCacheItemVO
import com.fenrolix.android.entities.challenge.LaunchAirdropCacheVO
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.android.entities.shownLaunchAirdropIdKey
import com.fenrolix.android.entities.shownSparksAuctionIdKey
import com.fenrolix.android.entities.shownTradingCompetitionIdKey
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.common.getLeaderBoardRankingUrl
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.ChallengeRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapMerge

/**
 * Calls to HttpErrorHandler members on this class go to httpErrorHandler through delegation.
 * Several dependencies are public vals, so the transforms built with this@ChallengeActionProcessor
 * can read them.
 */
class ChallengeActionProcessor(
    val challengeRepository: ChallengeRepository,
    val analyticsHelper: AnalyticsHelper,
    val deviceHelper: DeviceHelper,
    val remoteConfigRepository: RemoteConfigRepository,
    val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    private val ttiHelper: TTIHelper,
    val sharedPreferenceHelper: SharedPreferenceHelper,

    private val httpErrorHandler: HttpErrorHandler,
    private val webSocketDataSource: WebSocketDataSource,
    val navDestinationMapper: NavDestinationMapper,
    ): ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    /**
     * Gives Gson the full generic type of the stored map, so values come back as
     * LaunchAirdropCacheVO rather than untyped maps. It is shared by the save and load paths.
     */
    private val cacheTypeToken = object: TypeToken<Map<String, LaunchAirdropCacheVO>>() {}
    init {
        // Kotlin runs initializers in declaration order. cacheTypeToken is already set here, but
        // the stream properties declared below are not yet initialized when the merger receives
        // this.
        actionProcessor = ChallengeActionsMerger(CoroutineScope(PrexDispatchers.default), this)
    }
    /**
     * flatMapMerge collects the transforms of separate actions concurrently, so two quick refresh
     * requests both run and their results may interleave. Results are not ordered per request.
     */
    val requestChallengeTabInfo: (Flow<Action>) -> Flow<Action> = { actions ->
        RequestChallengeTabInfoFilterFlow(actions).flatMapMerge { requestChallengeTabInfoTransform(it as Action) }
    }
    val showTradingCompetitionPage: (Flow<Action>) -> Flow<Action> = { actions ->
        ShowTradingCompetitionPageFlow(actions).flatMapMerge { ShowTradingCompetitionPageTransformer(this@ChallengeActionProcessor).transform(it as Action) }
    }
    val registerTradingCompetition: (Flow<Action>) -> Flow<Action> = { actions ->
        RegisterTradingCompetitionFlow(actions).flatMapMerge { registerTradingCompetitionTransform(it as Action) }
    }
    val showMyTradingCompetitionRank: (Flow<Action>) -> Flow<Action> = { actions ->
        MyTradingCompetitionRankFlow(actions).flatMapMerge { action -> showMyTradingCompetitionRankBody(action) { showMyTradingCompetitionRankFlow(this@ChallengeActionProcessor, it) } }
    }
    val showTradingCompetitionResults: (Flow<Action>) -> Flow<Action> = { actions ->
        TradingCompetitionResultsFlow(actions).flatMapMerge { action -> showTradingCompetitionResultsBody(action) { showTradingCompetitionResultsFlow(this@ChallengeActionProcessor, it) } }
    }
    val challengeTabCardSwipe: (Flow<Action>) -> Flow<Action> = { actions ->
        ChallengeTabCardSwipeFlow(actions).flatMapMerge { TabCardSwipeTransform(this@ChallengeActionProcessor).transform(it) }
    }
    val challengeTypeSelected: (Flow<Action>) -> Flow<Action> = { actions ->
        TypeSelectedFilterFlow(actions).flatMapMerge { TypeSelectedTransform(this@ChallengeActionProcessor).transform(it as Action) }
    }
    val requestUpdateMissions: (Flow<Action>) -> Flow<Action> = { actions ->
        MissionsFilterFlow(actions).flatMapMerge { MissionsTransform(this@ChallengeActionProcessor).transform(it as Action) }
    }
    val requestUpdateSparksAuctions: (Flow<Action>) -> Flow<Action> = { actions ->
        SparksAuctionsFilterFlow(actions).flatMapMerge { transformRequestUpdateSparksAuctions(it as Action) }
    }
    val requestUpdateTradingCompetitions: (Flow<Action>) -> Flow<Action> = { actions ->
        RequestUpdateTradingCompetitionsFilterFlow(actions).flatMapMerge { requestUpdateTradingCompetitionsTransform(it as Action) }
    }
    val requestUpdateLaunchAirdrop: (Flow<Action>) -> Flow<Action> = { actions ->
        RequestUpdateLaunchAirdropsFilterFlow(actions).flatMapMerge { RequestUpdateLaunchAirdropTransformer(this@ChallengeActionProcessor)(it as Action) }
    }
    val registerLaunchAirdrop: (Flow<Action>) -> Flow<Action> = { actions ->
        RegisterLaunchAirdropFilterFlow(actions).flatMapMerge { RegisterLaunchAirdropTransformer(this@ChallengeActionProcessor)(it as Action) }
    }
    val claimLaunchAirdrop: (Flow<Action>) -> Flow<Action> = { actions ->
        ClaimLaunchAirdropFilterFlow(actions).flatMapMerge { ClaimLaunchAirdropTransformer(this@ChallengeActionProcessor)(it as Action) }
    }
    val clickViewResultsButtonInLaunchAirdropClick: (Flow<Action>) -> Flow<Action> = { actions ->
        ClickViewResultsTransformFlow(actions).flatMapMerge { ClickViewResultsTransform(this@ChallengeActionProcessor)(it) }
    }
    val saveClaimCompleteChecked: (Flow<Action>) -> Flow<Action> = { actions ->
        SaveClaimCompleteCheckedTransformFlow(actions).flatMapMerge { SaveClaimCompleteCheckedTransform(this@ChallengeActionProcessor)(it) }
    }
    val saveSpecialChipClaimableChecked: (Flow<Action>) -> Flow<Action> = { actions ->
        SaveSpecialChipClaimableCheckedTransformFlow(actions).flatMapMerge { SaveSpecialChipClaimableCheckedTransform(this@ChallengeActionProcessor)(it) }
    }

    /**
     * This filter flow and the two below it take an explicit Action type argument, and their
     * output is cast back to Action before it reaches the transformer.
     */
    val dismissRedDotLaunchAirdropRelated: (Flow<Action>) -> Flow<Action> = { actions ->
        DismissRedDotLaunchAirdropFlow<Action>(actions).flatMapMerge { DismissRedDotLaunchAirdropTransformer(this@ChallengeActionProcessor)(it as Action) }
    }
    val dismissRedDotSparksAuctionRelated: (Flow<Action>) -> Flow<Action> = { actions ->
        DismissRedDotAuctionSparksFlow<Action>(actions).flatMapMerge { DismissRedDotAuctionSparksTransformer(this@ChallengeActionProcessor)(it as Action) }
    }
    val shareShareBannerClosed: (Flow<Action>) -> Flow<Action> = { actions ->
        SaveShareBannerClosedFlow<Action>(actions).flatMapMerge { SaveShareBannerClosedTransformer(this@ChallengeActionProcessor).transform(it as Action) }
    }
    val dismissRedDotTradingCompetitionRelated: (Flow<Action>) -> Flow<Action> = { actions ->
        DismissRedDotFlow(actions).flatMapMerge { DismissRedDotTransformer(this@ChallengeActionProcessor).transform(it as Action) }
    }
    val clickMissionActionButton: (Flow<Action>) -> Flow<Action> = { actions ->
        ClickMissionFlow(actions).flatMapMerge { clickMissionActionButtonTransform(it as Action) }
    }
    val registerInfluencerCompetition: (Flow<Action>) -> Flow<Action> = { actions ->
        RegisterInfluencerCompetitionFlow(actions).flatMapMerge { registerInfluencerCompetitionTransform(it as Action) }
    }

    /**
     * Emits a navigation action, not a direct navigation. It must therefore be called from inside
     * a flow builder that owns collector. The URL passed to the web page comes from
     * competitionUrl, deviceHelper and remoteConfigRepository, and the common web view UI flag is
     * set.
     */
    suspend fun moveTradingCompetitionPage(collector: FlowCollector<Action>, competitionUrl: String) {
        collector.emit(
            PageNavigateAction(
                Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to getLeaderBoardRankingUrl(competitionUrl, deviceHelper, remoteConfigRepository),
                    NavigationParamKey.UseCommonWebViewUI.key to true
                )
            )
        )
    }

    /**
     * Performs a read-modify-write of one airdrop entry for one user and returns that user's
     * updated cache. Example: if the stored data is {"42": {A: itemA}} and "B" is saved for user
     * 42, the provider receives LaunchAirdropCacheItemVO.empty("B"). The stored data then becomes
     * {"42": {A: itemA, B: updated}}, and other users' entries are kept.
     */
    fun SharedPreferenceHelper.saveAirdropCache(
        launchAirdropUniqueId: String,
        userVO: UserVO,
        newCacheProvider: (LaunchAirdropCacheItemVO) -> LaunchAirdropCacheItemVO
    ): LaunchAirdropCacheVO {
        try {
            // An empty user returns at once, without reading or writing storage.
            if (userVO.isEmpty) return LaunchAirdropCacheVO.empty
            val userId: String = userVO.userId.toString()
            val data = run {
                val data = load(
                    key = "CHALLENGE_LAUNCH_AIRDROP_SETTING",
                    defaultValue = ""
                ).let {
                    // An empty stored value becomes null, so the map starts empty without calling
                    // Gson.
                    if (it.isNotEmpty()) it else null
                }
                // The result type is nullable because Gson can return null. A null result also
                // falls back to a new empty mutable map.
                data?.let { gson.fromJson<Map<String, LaunchAirdropCacheVO>?>(it, cacheTypeToken.type) }
                    ?.toMutableMap()
                    ?: mutableMapOf()
            }
            // A user with no stored entry starts from LaunchAirdropCacheVO.empty.
            val cache = data[userId] ?: LaunchAirdropCacheVO.empty
            // The provider receives the existing item for this id, or a fresh empty item carrying
            // the same id, and returns the item that replaces it.
            val updated = newCacheProvider(
                cache.cache.getOrDefault(
                    launchAirdropUniqueId,
                    LaunchAirdropCacheItemVO.empty(launchAirdropUniqueId)
                )
            )
            val newCache = LaunchAirdropCacheVO(
                cache.cache.toMutableMap().apply {
                    this[launchAirdropUniqueId] = updated
                }
            )
            val newData = data.toMutableMap().apply {
                this[userId] = newCache
            }
            // The whole map for every user is serialized and written back under the same key.
            save(
                "CHALLENGE_LAUNCH_AIRDROP_SETTING",
                gson.toJson(newData)
            )
            return newCache
        } catch (e: Exception) {
            Logger.w("Challenge", "saveAirdropCache exception ${e.message}")
            return LaunchAirdropCacheVO.empty
        }
    }

    /**
     * Uses the same read path as saveAirdropCache but writes nothing. It returns the cache stored
     * for this user, or an empty cache on an empty user, missing data or an error.
     */
    fun SharedPreferenceHelper.loadAirdropCache(
        userVO: UserVO,
    ): LaunchAirdropCacheVO {
        try {
            if (userVO.isEmpty) return LaunchAirdropCacheVO.empty
            val userId: Long = userVO.userId
            val data = run {
                val data = load(
                    key = "CHALLENGE_LAUNCH_AIRDROP_SETTING",
                    defaultValue = ""
                ).let {
                    if (it.isNotEmpty()) it else null
                }
                data?.let { gson.fromJson<Map<String, LaunchAirdropCacheVO>?>(it, cacheTypeToken.type) }
                    ?.toMutableMap()
                    ?: mutableMapOf()
            }
            // The Long id is turned into a string to match the map keys that saveAirdropCache
            // writes.
            return data[userId.toString()] ?: LaunchAirdropCacheVO.empty
        } catch (e: Exception) {
            Logger.w("Challenge", "saveAirdropCache exception ${e.message}")
            return LaunchAirdropCacheVO.empty
        }
    }

    /**
     * Returns true when any open airdrop's symbol has no stored shown flag for the current API
     * endpoint and user. It returns false for an empty list or when all flags are set. The
     * sequence stops at the first unseen symbol.
     */
    internal fun LaunchAirdropsVO.hasNewOpenedEvent(userId: Long): Boolean {
        return launchAirdrops
            .asSequence()
            .filter { it.externalStatus.isOpen() }
            .map { it.symbol }
            .any { !sharedPreferenceHelper.load(shownLaunchAirdropIdKey(it, deviceHelper.apiEndpoint.name, userId), defaultValue = false) }
    }

    /**
     * Follows the airdrop check, but uses competitions whose display status is open, keyed by
     * competitionUrl. Because the endpoint name is part of the key, a flag set in one environment
     * does not mark the event as seen in another.
     */
    internal fun TradingCompetitionsVO.hasNewOpenedEvent(userId: Long): Boolean {
        return competitions
            .asSequence()
            .filter { it.eventDisplayStatus.isOpen }
            .map { it.competitionUrl }
            .any { !sharedPreferenceHelper.load(shownTradingCompetitionIdKey(it, deviceHelper.apiEndpoint.name, userId), defaultValue = false) }
    }

    /**
     * Checks ongoing auctions, keyed by auction id. The flag keys include the endpoint name and
     * the user id, so each user tracks seen auctions separately per environment.
     */
    internal fun AuctionVO.hasNewOpenedEvent(userId: Long): Boolean {
        return auctions
            .asSequence()
            .filter { it.status.isOngoing }
            .map { it.id }
            .any { !sharedPreferenceHelper.load(shownSparksAuctionIdKey(it, deviceHelper.apiEndpoint.name, userId), defaultValue = false) }
    }
}
