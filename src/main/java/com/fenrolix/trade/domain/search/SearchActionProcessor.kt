/*
 * Routes each SearchAction to a transformer chosen by the action's exact runtime class and returns
 * that transformer's flow of follow-up actions. Every transformer is built once, when the
 * processor is constructed, and gets this processor plus only the repositories or router it needs.
 * Two inline lambdas wrap the clear-metadata and change-favorite helpers in flows whose exceptions
 * go to the Log functions instead of propagating. A class with no entry, including a subclass of a
 * mapped action, falls through to a default ActionTransformer.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor2
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.repository.FavoriteRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.trade.domain.router.TradeRouter
import kotlin.reflect.KClass
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Every HttpErrorHandler member is forwarded to the injected httpErrorHandler through Kotlin class
 * delegation.
 */
class SearchActionProcessor(
  httpErrorHandler: HttpErrorHandler,
  messageHandler: MessageHandler,
  webSocketDataSource: WebSocketDataSource,
  symbolRepository: SymbolRepository,
  snapshotRepository: SnapshotRepository,
  userRepository: UserRepository,
  favoriteRepository: FavoriteRepository,
  remoteConfigRepository: RemoteConfigRepositoryV2,
  tradeRouter: TradeRouter,
) : ActionProcessor2<SearchAction>, HttpErrorHandler by httpErrorHandler {
  /**
   * Taking ::invoke binds this one transformer instance, so it handles every action of its type
   * for the processor's lifetime.
   */
  private val requestPublicFlow: suspend (SearchAction) -> Flow<*> = RequestSearchPublicFlowTransformer(
    processor = this, webSocketDataSource = webSocketDataSource,
  )::invoke
  private val requestPrivateFlow: suspend (SearchAction) -> Flow<*> = RequestSearchPrivateFlowTransformer(
    processor = this, webSocketDataSource = webSocketDataSource,
  )::invoke
  private val requestPublicMetadata: suspend (SearchAction) -> Flow<*> = RequestSearchPublicMetadataTransformer(
    processor = this, snapshotRepository = snapshotRepository,
    remoteConfigRepositoryV2 = remoteConfigRepository,
    symbolRepository = symbolRepository,
  )::invoke
  private val requestPrivateMetadata: suspend (SearchAction) -> Flow<*> = RequestSearchPrivateMetadataTransformer(
    processor = this, userRepository = userRepository,
    favoriteRepository = favoriteRepository,
  )::invoke
  private val clearPrivateMetadata: suspend (SearchAction) -> Flow<*> = {
    flow<Action> {
      // The action is ignored; coroutineScope supplies the CoroutineScope receiver that
      // emitClearedPrivateMetadata needs, and this@flow is the collector it emits into.
      coroutineScope { emitClearedPrivateMetadata(this@flow) }
    }.catch { e -> logClearPrivateMetadataError(e) }
  }
  private val saveRecentHistory: suspend (SearchAction) -> Flow<*> = SaveRecentHistoryTransformer(
    processor = this, userRepository = userRepository,
  )::invoke
  private val clearRecentHistory: suspend (SearchAction) -> Flow<*> = ClearRecentHistoryTransform(
    processor = this, userRepository = userRepository,
  )::invoke
  /**
   * The cast holds because this lambda is mapped only under RequestFavoriteChangeAction::class; a
   * repository failure is logged and the flow ends with no further action.
   */
  private val changeFavorite: suspend (SearchAction) -> Flow<*> = { action ->
    flow<Action> {
      changeFavoriteActionFlow(action as RequestFavoriteChangeAction, favoriteRepository, messageHandler)
    }.catch { e -> logChangeFavoriteError(e) }
  }
  private val itemClick: suspend (SearchAction) -> Flow<*> = ItemClickTransform(
    tradeRouter = tradeRouter,
  )::invoke

  /**
   * Keys are compared by exact KClass, so a new action type needs its own class added here.
   */
  private val actionProcessors: Map<KClass<*>, suspend (SearchAction) -> Flow<*>> = mapOf(
    RequestSearchPublicFlowAction::class to requestPublicFlow,
    RequestSearchPrivateFlowAction::class to requestPrivateFlow,
    RequestSearchPublicMetadataAction::class to requestPublicMetadata,
    RequestSearchPrivateMetadataAction::class to requestPrivateMetadata,
    ClearSearchPrivateMetadataAction::class to clearPrivateMetadata,
    SaveRecentHistoryAction::class to saveRecentHistory,
    ClearRecentHistoryAction::class to clearRecentHistory,
    RequestFavoriteChangeAction::class to changeFavorite,
    SearchItemClickAction::class to itemClick
  )

  override suspend fun apply(action: SearchAction): Flow<SearchAction> {
    val actionTransformer = getActionTransformer(action::class)
    // The cast is unchecked because of type erasure; the transformer's flow is returned without
    // its elements being inspected.
    return actionTransformer(action) as Flow<SearchAction>
  }

  private fun getActionTransformer(kClass: KClass<*>): suspend (SearchAction) -> Flow<*> {
    // For example, an action class missing from the map gets a new ActionTransformer built on each
    // call.
    return actionProcessors[kClass] ?: ActionTransformer()::invoke
  }

  companion object {
    // Snackbar text shown after a favorite was added or removed
    internal fun changeFavoriteSuccessMessage(action: RequestFavoriteChangeAction) : String {
      return if (action.favorite) "Added to favorites." else "Removed from favorites."
    }
  }
}
