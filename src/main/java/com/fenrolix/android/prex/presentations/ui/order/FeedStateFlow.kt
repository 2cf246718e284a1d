/*
 * Turns one AppState into a flow of its FeedState entries in iteration order; the flow is empty
 * when there are none.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.domain.domain.feed.FeedState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal fun AppState.feedStateFlow(): Flow<FeedState> =
    states.filterIsInstance<FeedState>().asFlow()
