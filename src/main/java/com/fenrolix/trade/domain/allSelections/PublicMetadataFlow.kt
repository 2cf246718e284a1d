/*
 * Builds the public metadata responses for the all-selections screen from the user, remote config,
 * symbol and snapshot repositories. requestPublicMetadataActionFlow wraps the work in a cold flow,
 * publicMetadataFlow opens a coroutine scope, and collectPublicMetadata does the fetching and
 * emitting inside that scope. When lazy loading is on and a symbol cache exists, a first response
 * is built from the cached symbols with freshly fetched instruments. A second response, which is
 * always sent, uses instruments and symbols fetched at the same time. The API timeline on the TTI
 * helper covers only that second fetch.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.symbol.selections
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.trade.entities.initialSortingOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Emits [ResponseAllSelectionsPublicMetadataAction] twice when lazy loading is enabled and
 * cached symbols exist: first with cached symbols (fast UI render), then with fresh data from the API.
 */
internal suspend fun CoroutineScope.collectPublicMetadata(
    flowCollector: FlowCollector<ResponseAllSelectionsPublicMetadataAction>,
    userRepository: UserRepository,
    request: RequestAllSelectionsPublicMetadataAction,
    remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    symbolRepository: SymbolRepository,
    snapshotRepository: SnapshotRepository,
    ttiHelper: TTIHelper,
) {
    // Read once and shared by both responses.
    val deviceSpecificUserData = userRepository.getDeviceSpecificUserData(request.userId)
    // Also copied into isLazyLoadingEnabled of the final response, so that response reports false
    // when the cached path is skipped.
    val lazyLoadingEnable =
        remoteConfigRepositoryV2.get(RemoteConfigKey.LazyLoadingEnable) as Boolean
    if (lazyLoadingEnable) {
        // 1. fetch from cache & render it first if present
        val cachedSymbols = symbolRepository.getCachedSymbols(request.productType.name)
        // When there is no cache, the let block is skipped and only the final response is emitted.
        cachedSymbols
            ?.let {
                //instrument 는 캐시된 것 대신 최신 데이터를 가져온다.
                val instruments = snapshotRepository.getListedInstruments()
                val selection = it.selections
                // A null request selection falls back to Favorites, and the same default and
                // sorting rule are applied again for the final response.
                val initSelection = request.initSelection ?: SelectionType.Favorites
                val initSortingOrder = initSelection.initialSortingOrder(
                    productType = request.productType,
                    type = request.initSortingType,
                    order = request.initSortingOrder,
                )
                flowCollector.emit(
                    ResponseAllSelectionsPublicMetadataAction(
                        instruments = instruments,
                        sortedSymbolsVO = it,
                        selections = selection,
                        initSelection = initSelection,
                        initSorting = initSortingOrder,
                        productType = request.productType,
                        isLazyLoadingEnabled = true,
                        deviceSpecificUserData = deviceSpecificUserData
                    )
                )
            }
    }

    // The timeline starts after the cached emit, so it measures only the API fetch below. If a
    // fetch or emit throws, endAPITimeline is not reached.
    AllSelectionsActionProcessor.startAPITimeline(ttiHelper)
    // 2. fetch & render either lazy loading or not
    val instrumentsDef = async { 
        snapshotRepository.getListedInstruments()
    }
    val symbolsDef = async { symbolRepository.getSymbols(request.productType.name) }
    // Waits for the symbols task, so selections are always derived from the same symbols object
    // that is sent in the response.
    val selectionsDef = async { symbolsDef.await().selections }

    val defInitSelection = request.initSelection ?: SelectionType.Favorites
    val defInitSortingOrder = defInitSelection.initialSortingOrder(
        productType = request.productType,
        type = request.initSortingType,
        order = request.initSortingOrder,
    )

    // Suspends until all three results are ready; emission happens in the scope body, not inside
    // the async blocks.
    flowCollector.emit(
        ResponseAllSelectionsPublicMetadataAction(
            instruments = instrumentsDef.await(),
            sortedSymbolsVO = symbolsDef.await(),
            selections = selectionsDef.await(),
            initSelection = defInitSelection,
            initSorting = defInitSortingOrder,
            productType = request.productType,
            isLazyLoadingEnabled = lazyLoadingEnable,
            deviceSpecificUserData = deviceSpecificUserData
        )
    )
    AllSelectionsActionProcessor.endAPITimeline(ttiHelper)
}

/**
 * coroutineScope supplies the scope that the async calls need and returns only after all of them
 * finish.
 */
internal suspend fun FlowCollector<ResponseAllSelectionsPublicMetadataAction>.publicMetadataFlow(
    userRepository: UserRepository,
    action: RequestAllSelectionsPublicMetadataAction,
    remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    symbolRepository: SymbolRepository,
    snapshotRepository: SnapshotRepository,
    ttiHelper: TTIHelper,
) = coroutineScope {
    collectPublicMetadata(
        flowCollector = this@publicMetadataFlow,
        userRepository = userRepository,
        request = action,
        remoteConfigRepositoryV2 = remoteConfigRepositoryV2,
        symbolRepository = symbolRepository,
        snapshotRepository = snapshotRepository,
        ttiHelper = ttiHelper
    )
}

/**
 * Cold flow of the public metadata responses for one request: nothing is fetched until it is
 * collected.
 */
internal fun UserRepository.requestPublicMetadataActionFlow(
    action: RequestAllSelectionsPublicMetadataAction,
    remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    symbolRepository: SymbolRepository,
    snapshotRepository: SnapshotRepository,
    ttiHelper: TTIHelper,
): Flow<ResponseAllSelectionsPublicMetadataAction> = flow {
    // Runs on each collection, so collecting twice repeats every fetch and emission.
    publicMetadataFlow(
        userRepository = this@requestPublicMetadataActionFlow,
        action = action,
        remoteConfigRepositoryV2 = remoteConfigRepositoryV2,
        symbolRepository = symbolRepository,
        snapshotRepository = snapshotRepository,
        ttiHelper = ttiHelper,
    )
}
