package com.fenrolix.order.presentation.open.perp

import com.fenrolix.core.base.PreviewMultiStore2ActionDispatcher
import com.fenrolix.helpers.PreviewAnalyticsHelper
import com.fenrolix.helpers.PreviewExperimentHelper
import com.fenrolix.helpers.PreviewTimeHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Preview instance built from preview helpers; the scope has no dispatcher, so coroutines launched
 * in it use the default one.
 */
val PreviewPerpOrderModel = PerpOrderModel(
    scope = CoroutineScope(EmptyCoroutineContext),
    analyticsHelper = PreviewAnalyticsHelper,
    experimentHelper = PreviewExperimentHelper,
    timeHelper = PreviewTimeHelper,
    actionDispatcher = PreviewMultiStore2ActionDispatcher()
)
