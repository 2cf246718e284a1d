package com.fenrolix.android.prex.presentations.ui.positionV2.collection

import com.fenrolix.android.entities.positionItem.PositionCollectionConfigVO
import com.fenrolix.android.entities.positionItem.PositionCollectionVO
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.entities.positionItem.copyMock
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.redux.previewStore
import com.fenrolix.helpers.PreviewAnalyticsHelper
import com.fenrolix.helpers.PreviewTimeHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Preview instance built from mock data stamped with the current time, the preview helpers and the
 * preview store.
 */
internal val PreviewPositionCardCollectionModel = PositionCardCollectionModel(
  scope = CoroutineScope(EmptyCoroutineContext),
  vo = PositionCollectionVO.empty.copyMock(
    currentDateTime()
  ),
  analyticsHelper = PreviewAnalyticsHelper,
  timeHelper = PreviewTimeHelper,
  store = previewStore
)

internal fun PositionCardCollectionModel.getPositionItemVO(index: PositionCardItemIndex): PositionItemVO? {
  // Returns null rather than throwing when either index is out of range: symbolIndex picks the
  // collection, then slotIndex picks the item inside it.
  return vo.collections.getOrNull(index.symbolIndex)?.items?.getOrNull(index.slotIndex)
}

/**
 * The config argument always replaces any config already on vo, because it is applied through
 * copy. By default, slippage is 200 and both reduced size and price loading are off.
 */
internal fun PositionCardCollectionModel(
  config: PositionCollectionConfigVO,
  vo: PositionCollectionVO = PositionCollectionVO.empty,
  scope: CoroutineScope,
  analyticsHelper: AnalyticsHelper,
  timeHelper: TimeHelper,
  store: Store<out AppState>,
  slippage: Long = 200,
  shouldShowReducedSize: (collectionVO: PositionCollectionVO) -> Boolean = { false },
  shouldShowPriceLoading: () -> Boolean = { false }
) = PositionCardCollectionModel(
  vo = vo.copy(config = config),
  scope = scope,
  analyticsHelper = analyticsHelper,
  timeHelper = timeHelper,
  store = store,
  slippage = slippage,
  shouldShowReducedSize = shouldShowReducedSize,
  shouldShowPriceLoading = shouldShowPriceLoading
)
