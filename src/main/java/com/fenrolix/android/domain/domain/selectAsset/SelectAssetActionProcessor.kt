/*
 * Turns asset-selection actions into follow-up Redux actions for deposit, withdrawal, conversion
 * and address-book flows. Incoming actions are split by type into two handlers whose outputs are
 * merged into one stream. The request handler checks the user's KYC level, then fetches
 * currencies, recommendations and earn rates in parallel and emits one success action holding
 * everything the picker needs. The click handler sends analytics for the chosen asset and emits
 * navigation or currency-setting actions that depend on the selection type. Each incoming action
 * is handled in its own inner flow, so one failure does not stop later actions.
 */
package com.fenrolix.android.domain.domain.selectAsset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.data.repositories.EarnRepository
import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.domain.conversion.ConvertOptionType
import com.fenrolix.android.domain.domain.conversion.SetAddressBookEditCurrencyAction
import com.fenrolix.android.domain.domain.conversion.SetFromCurrencyAction
import com.fenrolix.android.domain.domain.conversion.SetToCurrencyAction
import com.fenrolix.android.domain.domain.message.ShowBeforeKycNoticeDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * HTTP error handling is delegated to the injected handler, which is what makes catchHttpError
 * available on the inner flows below.
 */
class SelectAssetActionProcessor @Inject constructor(
    private val snapshotRepository: SnapshotRepository,
    private val earnRepository: EarnRepository,
    private val walletRepository: WalletRepository,
    private val webSocketDataSource: WebSocketDataSource,
    private val analyticsHelper: AnalyticsHelper,
    private val httpErrorHandler: HttpErrorHandler,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    /**
     * The scope runs on the app's default dispatcher and is created once per processor instance.
     */
    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // Each handler receives the same action stream, and their outputs are merged, so results
        // from both interleave in completion order.
        actionProcessor = { actions ->
            val shared = actions.shareIn(scope, SharingStarted.Eagerly)
            listOf(
                requestSelectableAsset,
                clickSelectAsset,
            ).map { it(actions) }.merge()
        }
    }

    /**
     * flatMapMerge processes requests concurrently, so a slow request does not delay the result
     * for a later one.
     */
    private val requestSelectableAsset: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestSelectableAssetAction>()
            .flatMapMerge { action ->
                flow {
                    // coroutineScope waits for every async child before finishing, including the
                    // recommendation fetch when its result is never awaited; a failure in any
                    // child fails the whole request.
                    coroutineScope {
                        // Users below the required KYC level are sent back and shown the KYC notice instead
                        val isDesiredKycLevelSatisfied = action.userKycStatus.isDesirableKYCLevelSatisfied
                        // The comparison is against false, so a null KYC result proceeds as if the
                        // level were satisfied.
                        if(isDesiredKycLevelSatisfied == false) {
                            emit(BackNavigateAction)
                            emit(ShowBeforeKycNoticeDialogAction)
                            // Returning here skips all fetching, so no success action is emitted
                            // for this request.
                            return@coroutineScope
                        }
                        // The recommendation fetch is started early because the deposit analytics
                        // event waits on it, and its result is reused at the recommendation step
                        // without a second call.
                        val recommendedCurrenciesDeferred = async { walletRepository.getRecommendedCurrencies() }
                        when(action.type) {
                            SelectAssetType.DEPOSIT -> analyticsHelper.sendEvent(AnalyticsEvent.DepositSelectAssetPageView, mapOf(AnalyticsEventParam.RecommendedSymbols to recommendedCurrenciesDeferred.await()))
                            SelectAssetType.WITHDRAWAL -> analyticsHelper.sendEvent(AnalyticsEvent.WithdrawSelectAssetPageView)
                            else -> Unit
                        }
                        // The currency and earn-overview fetches run in parallel with each other
                        // and with the recommendation fetch.
                        val currenciesDeferred = async { snapshotRepository.getCurrencies() }
                        val apr = async { earnRepository.getEarnOverview() }
                        val availableCurrencies = currenciesDeferred.await()
                        // firstOrNull takes the first balance map the flow emits; if the flow
                        // completes without emitting, an empty map is used.
                        val balanceMap = webSocketDataSource.table.walletMapFlow.firstOrNull() ?: PrexMutableMap()
                        // Converting to a set drops duplicate excluded currencies.
                        val field = action.excludeCurrencies.toSet()
                        // A non-empty list on the action wins over the fetched one; for example, a
                        // list of two symbols is used as is and the repository result is ignored.
                        val recommendedCurrencies = if (action.recommendedCurrencies.isNotEmpty()) action.recommendedCurrencies else recommendedCurrenciesDeferred.await()
                        // If a currency appears twice, associate keeps the APR of the last entry.
                        val earnableCurrencies = apr.await().earnAvailableCurrencies.associate { it.currency to it.appliedApr }
                        // The originating view model's hash code is passed through unchanged in
                        // the success action.
                        emit(RequestSelectableAssetSuccessAction(action.type, availableCurrencies, balanceMap, field, recommendedCurrencies, earnableCurrencies, action.actionOriginViewModelHashCode))
                    }
                }.catchHttpError { }.catch { error ->
                    println("[Redux] Uncaught exception: $error while processing $action")
                }
            }
    }

    /**
     * Clicks are also handled concurrently, and each click emits its actions in the order written
     * within its branch.
     */
    private val clickSelectAsset: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<ClickSelectAssetAction>()
            .flatMapMerge { action ->
                flow {
                    Logger.d("ClickSelectAssetAction", "action : $action")
                    when(action.type) {
                        SelectAssetType.DEPOSIT -> {
                            analyticsHelper.sendEvent(
                                AnalyticsEvent.DepositCryptoCurrencyClick,
                                mapOf(
                                    AnalyticsEventParam.Currency to action.currency,
                                    AnalyticsEventParam.ListOrder to action.listOrder,
                                    AnalyticsEventParam.SearchWord to action.currentQuery,
                                    AnalyticsEventParam.Highlights to if (action.highlight.isEmpty()) emptyList() else listOf(action.highlight),
                                    AnalyticsEventParam.IsRecommended to action.isRecommended,
                                )
                            )
                            val params = mapOf(
                                NavigationParamKey.Currency.key to action.currency,
                                NavigationParamKey.BlockchainName.key to action.blockchainName,
                                NavigationParamKey.BlockchainAsset.key to action.blockchainAsset,
                            )
                            emit(PageNavigateAction(Page.DepositFormPage, params))
                        }
                        SelectAssetType.WITHDRAWAL -> {
                            analyticsHelper.sendEvent(
                                AnalyticsEvent.WithdrawCryptoClick,
                                mapOf(
                                    AnalyticsEventParam.Currency to action.currency,
                                )
                            )
                            // This is emitted before the navigation action, so downstream reducers
                            // see the empty query before the page change.
                            emit(QuerySelectAssetAction(""))
                            val params = mapOf(
                                NavigationParamKey.Currency.key to action.currency,
                                NavigationParamKey.FromOrder.key to false,
                            )
                            emit(PageNavigateAction(Page.WithdrawalFormPage, params))
                        }
                        SelectAssetType.CONVERSION_FROM -> {
                            // A null list order becomes -1 and a null query becomes an empty
                            // string; for example, a list order of 3 is passed as 3.
                            emit(SetFromCurrencyAction(action.currency, ConvertOptionType.FROM, action.listOrder?.toInt() ?: -1, action.currentQuery ?: ""))
                            emit(BackNavigateAction)
                        }
                        SelectAssetType.CONVERSION_TO -> {
                            emit(SetToCurrencyAction(action.currency, ConvertOptionType.TO, action.listOrder?.toInt() ?: -1, action.currentQuery ?: ""))
                            emit(BackNavigateAction)
                        }
                        // Selection types not listed below fall into the else branch and emit
                        // nothing.
                        SelectAssetType.ADDRESS_BOOK_EDIT -> {
                            emit(SetAddressBookEditCurrencyAction(action.currency))
                            emit(BackNavigateAction)
                        }
                        else -> {}
                    }
                }.catchHttpError { }.catch { error ->
                    println("[Redux] Uncaught exception: $error while processing $action")
                }
            }
    }
}
