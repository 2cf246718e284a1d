/*
 * Answers a clear request by emitting one ResponseSearchPrivateMetadataAction that holds an empty
 * FavoritesVO and an empty favorites list, so the private favorites state becomes empty.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CoroutineScope.emitClearedPrivateMetadata(
  collector: FlowCollector<Action>,
) {
  val emit = ActionFlowCollector(collector, this)
  val favorites = emptyList<String>()
  val favoritesVO = FavoritesVO.empty()
  emit.emit(ResponseSearchPrivateMetadataAction(favoritesVO, favorites))
}
