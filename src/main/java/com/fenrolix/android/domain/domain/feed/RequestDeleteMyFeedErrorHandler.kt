/*
 * Handles a failed feed-delete request by swallowing it, emitting nothing.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.onRequestDeleteMyFeedError(e: Throwable) = Unit
