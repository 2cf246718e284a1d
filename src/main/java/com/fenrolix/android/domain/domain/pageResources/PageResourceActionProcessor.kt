/*
 * Turns the incoming action stream into follow-up work for three action types: loading page
 * resources, saving parts of them to shared preferences, and marking a page banner as read. Each
 * handler keeps only its own action type, runs a separate inner flow per action through
 * flatMapMerge, and the three handler outputs are merged into one stream. A page-resource request
 * can first dispatch a cached copy, then fetches fresh data, caches it, and dispatches
 * SavePagesResourceAction and a success action. savePageResource handles the save action when it
 * arrives in the action stream. The requestPagesResourceJob field is the only mutable state, and
 * it blocks overlapping page-resource requests.
 */
package com.fenrolix.android.domain.domain.pageResources

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.entities.auth.page.PageResourceVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.android.kotlinRedux.ErrorAction
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.kotlinUtils.jsonparser.kSerializer
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * Implements HttpErrorHandler by delegating to the injected httpErrorHandler.
 */
class PageResourceActionProcessor(
    httpErrorHandler: HttpErrorHandler,
    private val authRepository: AuthRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
): ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    /**
     * Holds the job of the latest page-resource request; while it is active, any further
     * RequestPagesResourceAction is logged and dropped.
     */
    private var requestPagesResourceJob: Job? = null

    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // Every transform receives the same actions flow; merge interleaves their outputs as they
        // arrive, so the list order does not set the output order.
        actionProcessor = { actions ->
            // Starts eager sharing of the incoming actions in the processor scope
            actions.shareIn(scope, SharingStarted.Eagerly, 0)

            listOf(
                requestPagesResource,
                savePageResource,
                requestPageBannerMarkAsRead
            )
                .map { transform -> transform(actions) }
                .merge()
        }
    }

    override fun toString(): String {
        return "PageResourceActionProcessor"
    }

    /**
     * Loads page resources, optionally serving a cached copy first; failures dispatch
     * RequestPagesResourceFailureAction.
     */
    private val requestPagesResource: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filter { it is RequestPagesResourceAction }
            .flatMapMerge { action ->
                flow<Action> {
                    // The cast cannot fail because the filter above lets only this type through.
                    action as RequestPagesResourceAction
                    // coroutineScope keeps the inner flow open until the launched job finishes, so
                    // an exception from the job comes back out of this flow and reaches the catch
                    // chain.
                    coroutineScope {
                        val actionFlowCollector = ActionFlowCollector(this@flow, this)
                        // A duplicate request returns at once without launching anything or
                        // emitting, so only the first of two quick requests fetches.
                        if (requestPagesResourceJob?.isActive == true) {
                            Logger.d("PageResource", "Ignore duplicated page resource request")
                            return@coroutineScope
                        }
                        requestPagesResourceJob = actionFlowCollector.launch {
                            val useCachedData = action.useCachedData
                            // This flag gates both the cache read below and the cache write after
                            // the fetch.
                            val lazyLoadingEnable =
                                remoteConfigRepositoryV2.get(RemoteConfigKey.LazyLoadingEnable)
                            // Serve the cached page resource first, with its banners marked as background
                            if (useCachedData && lazyLoadingEnable) {
                                val cachedResponse: String? =
                                    sharedPreferenceHelper.loadNullable("PREFERENCE_KEY_PAGE_RESOURCE_VO_CACHE")
                                if (cachedResponse != null) {
                                    try {
                                        val cachedPageResource = kSerializer.decodeFromString(PageResourceVO.serializer(), cachedResponse)
                                        // Cached banners are re-marked with isDummy = true. A null
                                        // banners list stays null, and a cache with 2 banners
                                        // yields 2 banners flagged isDummy.
                                        val bannersBackground = cachedPageResource.banners?.map { banner -> banner.copy(isDummy = true) }
                                        val tradeTabBanners = cachedPageResource.tradeTabBanners.map { banner -> banner.copy(isDummy = true) }
                                        val rewardBanner = cachedPageResource.rewardHubBanner.copy(isDummy = true)
                                        val pageResourceVO = cachedPageResource.copy(banners = bannersBackground, tradeTabBanners = tradeTabBanners, rewardHubBanner = rewardBanner)
                                        // This early success comes before the network call, so the
                                        // fresh success dispatched later replaces it.
                                        dispatcher.dispatch(
                                            RequestPagesResourceSuccessAction(pageResourceVO, remoteConfigRepository.referralCodeEnable())
                                        )
                                    } catch (t: Throwable) {
                                        // A corrupt or incompatible cache is only logged; the
                                        // network fetch below still runs.
                                        Logger.i("PageResource", "Page resource cache load parsing error e = $t")
                                    }
                                }
                            }
                            // If this call throws, neither fresh action is dispatched and the
                            // failure action follows. Any cached success has already been sent.
                            val pagesResource = authRepository.getPageResource("png")
                            if (lazyLoadingEnable) {
                                // The save runs in its own scope, so the request job and the
                                // enclosing coroutineScope do not wait for it, and the dispatches
                                // below are not delayed.
                                CoroutineScope(Dispatchers.Default).launch {
                                    try {
                                        sharedPreferenceHelper.save("PREFERENCE_KEY_PAGE_RESOURCE_VO_CACHE", kSerializer.encodeToString(PageResourceVO.serializer(), pagesResource))
                                    } catch (t: Throwable) {
                                        Logger.i("PageResource", "Page resource cache save parsing error e = $t")
                                    }
                                }
                            }
                            // The save action is dispatched before the success action, and both
                            // carry the freshly fetched data.
                            dispatcher.dispatch(SavePagesResourceAction(pagesResource))
                            dispatcher.dispatch(RequestPagesResourceSuccessAction(pagesResource, remoteConfigRepository.referralCodeEnable()))
                        }
                    }
                }.catchAndHandleError { throwable ->
                    dispatcher.dispatch(RequestPagesResourceFailureAction)
                }.catchAndHandleThrowable { throwable ->
                    Logger.w("PageResource", "Error in requestPagesResource: ${throwable.message}")
                }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }

    /**
     * Persists the sign-in, sign-up and reward hub URLs and the banners list from a
     * SavePagesResourceAction into shared preferences.
     */
    private val savePageResource: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filter { it is SavePagesResourceAction }
            .flatMapMerge { action ->
                flow<Action> {
                    action as SavePagesResourceAction

                    sharedPreferenceHelper.save("SIGN_IN_IMG_URL", action.pages.signInImage)
                    sharedPreferenceHelper.save("SIGN_UP_IMG_URL", action.pages.signUpImage)
                    sharedPreferenceHelper.save("REWARD_HUB_URL", action.pages.rewardHubPageUrl)
                    // Banners are stored as Gson JSON under their own key, separate from the
                    // kSerializer page cache. A null list is passed as null through saveNullable.
                    sharedPreferenceHelper.saveNullable(
                        "ASSET_BANNERS",
                        action.pages.banners?.let { gson.toJson(it) }
                    )
                }.catchAndHandleError {
                    // Errors are turned into an ErrorAction, with a fixed message when the
                    // throwable has none.
                    dispatcher.dispatch(ErrorAction(it.message ?: "Unknown Error"))
                }.catchAndHandleThrowable {
                    Logger.w("PageResource", "Error in savePageResource: ${it.message}")
                }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }

    /**
     * Sends a mark-as-read request for one banner, but only for an authenticated user.
     */
    private val requestPageBannerMarkAsRead: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filter { it is RequestPageBannerMarkAsRead }
            .flatMapMerge { action ->
                flow<Action> {
                    action as RequestPageBannerMarkAsRead

                    // An unauthenticated state is logged, and the mark-as-read call below is
                    // skipped.
                    if (!action.isAuthenticated) {
                        Logger.w("PageResource", "Error in requestPageBannerMarkAsRead: User is not authenticated")
                        // Ends the inner flow without emitting, so no network request is made for
                        // an unauthenticated user.
                        return@flow
                    }

                    // The banner id is sent as its string form.
                    authRepository.putPageBannersMarkAsRead(action.bannerId.toString())
                }.catchHttpError {
                    // HTTP failures from the call above become an ErrorAction; other throwables
                    // are only logged by the next handler.
                    dispatcher.dispatch(ErrorAction(it.message ?: "Unknown Error"))
                }.catchAndHandleThrowable {
                    Logger.w("PageResource", "Error in requestPageBannerMarkAsRead: ${it.message}")
                }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }
}
