/*
 * Turns banner actions into notice-banner results: a request action may first emit a cached
 * notice, then fetches notices remotely and emits the first one the user has not closed. A close
 * action records the notice id in shared preferences. Both flows read and write the closed-id list
 * under one mutex, so request pruning and close appends cannot overwrite each other while
 * flatMapMerge runs actions concurrently.
 */
package com.fenrolix.android.domain.domain.banner

import com.google.gson.reflect.TypeToken
import com.fenrolix.android.domain.data.repositories.ExternalServiceRepository
import com.fenrolix.android.entities.etc.NoticeBannerVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.kotlinUtils.jsonparser.kSerializer
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * HTTP error handling is delegated to the injected handler, which supplies the catchAndHandleError
 * used in the request flow.
 */
class BannerActionProcessor(
    httpErrorHandler: HttpErrorHandler,
    private val externalServiceRepository: ExternalServiceRepository,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // Each sub-processor gets the raw action flow, and their outputs are merged into one
        // result stream.
        actionProcessor = { actions ->
            val sharedFlow = actions.shareIn(scope, SharingStarted.Eagerly)
            listOf(
                requestNoticeBannerInfo,
                closeNoticeBanner,
            )
                .map { processor ->
                    processor(actions)
                }
                .merge()
        }
    }

    /**
     * Guards the read-modify-write of the stored closed-id list shared by both processors.
     */
    private val closedNoticeIdMutex = Mutex()

    private val requestNoticeBannerInfo = { actions: Flow<Action> ->
        actions.filterIsInstance<RequestNoticeBannerAction>()
            .flatMapMerge { action ->
                flow {
                    val isEnableCache = remoteConfigRepositoryV2.get(RemoteConfigKey.LazyLoadingEnable)
                    // The cache is used only when the caller asks for it and the remote flag is
                    // on; otherwise only the network result is emitted.
                    if (action.useCachedData && isEnableCache) {
                        sharedPreferenceHelper.loadNullable("PREFERENCE_KEY_NOTICE_BANNER_VO_CACHE")?.let { cachedData ->
                            runCatching {
                                // Cached notices are marked isDummy so they can be told apart from
                                // the fresh result that follows. A parse failure is logged and the
                                // fetch still proceeds.
                                val cachedVO = kSerializer.decodeFromString<NoticeBannerVO>(cachedData).copy(isDummy = true)
                                emit(NoticeBannerLoadAction(cachedVO))
                            }.onFailure { throwable ->
                                Logger.i("Banner", "NoticeBanner cache load parsing error e = $throwable")
                            }
                        }
                    }

                    val result = externalServiceRepository
                        .getNoticeBannerInfo()

                    // Important: Hide closed notices which is in the closed notice ids list, Also delete closed notice ids which is not in notice id list.
                    val closedNoticeIdList = closedNoticeIdMutex.withLock {
                        getClosedNoticeIdList().apply {
                            // Prunes ids of notices the server no longer returns. For example,
                            // stored [3, 7] with server ids [5, 7, 9] becomes [7], and notice 5 is
                            // then shown.
                            retainAll(result.notices.map { it.id })
                            sharedPreferenceHelper.saveNullable("CLOSED_NOTICE_BANNER_KEY", gson.toJson(this))
                        }
                    }

                    // Hide closed notices by filtering firstOrNull
                    val vo = result.notices.firstOrNull { !closedNoticeIdList.contains(it.id) }
                        ?: NoticeBannerVO.empty

                    // The shown notice, or the empty one, is cached for the next request that asks
                    // for cached data.
                    if (isEnableCache) {
                        sharedPreferenceHelper.save("PREFERENCE_KEY_NOTICE_BANNER_VO_CACHE", kSerializer.encodeToString(vo))
                    }
                    emit(NoticeBannerLoadAction(vo))
                }
                    .catchAndHandleError {
                        // If the fetch fails, the error handler runs and an empty notice is
                        // emitted.
                        emit(NoticeBannerLoadAction(NoticeBannerVO.empty))
                    }
                    .catch { throwable ->
                        println("[Redux] Uncaught exception: $throwable while processing $action")
                    }
            }
    }

    private val closeNoticeBanner = { actions: Flow<Action> ->
        actions.filterIsInstance<CloseNoticeBannerAction>()
            .flatMapMerge { action ->
                flow {
                    // Holding the lock keeps a concurrent request from saving a pruned list over
                    // this append.
                    closedNoticeIdMutex.withLock {
                        val closedIdList = getClosedNoticeIdList()
                        // No duplicate check is made, so closing the same id twice stores it
                        // twice.
                        closedIdList.add(action.noticeId)

                        sharedPreferenceHelper.saveNullable("CLOSED_NOTICE_BANNER_KEY", gson.toJson(closedIdList))
                    }

                    // Success is emitted only after the save; an exception skips it and is only
                    // printed.
                    emit(NoticeBannerCloseSuccessAction)
                }
                    .catch { throwable ->
                        println("[Redux] Uncaught exception: $throwable while processing $action")
                    }
            }
    }

    override fun toString(): String {
        return "BannerActionProcessor"
    }

    /**
     * Returns an empty list when the key is missing or the stored JSON cannot be parsed. Parse
     * failures are logged, not thrown.
     */
    private fun getClosedNoticeIdList(): MutableList<Long> {
        return try {
            sharedPreferenceHelper.loadNullable("CLOSED_NOTICE_BANNER_KEY")?.let {
                // The TypeToken makes Gson read the numbers as Long values to match notice ids.
                gson.fromJson<MutableList<Long>>(it, object : TypeToken<List<Long>>() {}.type)
            } ?: mutableListOf()
        } catch (e: Exception) {
            Logger.d("Notice Banner IDs parsing exception : ${e.message}")
            mutableListOf()
        }
    }
}
