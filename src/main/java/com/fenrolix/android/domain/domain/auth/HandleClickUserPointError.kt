package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

/**
 * clickUserPoint 흐름에서 발생한 예외를 별도 처리 없이 무시한다.
 */
internal suspend fun handleClickUserPointError(
    collector: FlowCollector<Action>,
    e: Throwable,
) {
}
