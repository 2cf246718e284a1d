package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits nothing, so any failure on page launch produces no action.
 */
internal suspend fun FlowCollector<Action>.loginPageLaunchedErrorHandler(e: Throwable) {
}
