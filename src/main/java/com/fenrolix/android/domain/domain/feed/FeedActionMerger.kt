/*
 * Fans one action flow out to the feed processor's seven transforms and merges their outputs, so
 * each transform's result reaches the caller as soon as it is emitted.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * 피드 액션 변환기들의 결과를 하나의 Flow 로 합친다.
 */
class FeedActionMerger constructor(
    private val scope: CoroutineScope,
    private val processor: FeedActionProcessor
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(flow: Flow<Action>): Flow<Action> {
        val mergedFlow = flow.shareIn(scope, started = SharingStarted.Eagerly, replay = 0)
        return with(processor) {
            // Every transform receives the same incoming flow; merge collects all seven
            // concurrently, so output order follows emission timing, not list order.
            listOf(
                requestTranslation,
                reportFeed,
                createPost,
                getLastTrade,
                updatePost,
                requestPositionFeed,
                requestDeleteMyFeed
            ).map { transform ->
                transform(flow)
            }.merge()
        }
    }
}
