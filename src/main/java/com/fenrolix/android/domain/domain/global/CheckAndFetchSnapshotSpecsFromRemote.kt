/*
 * Refetches snapshot specs through the snapshot repository only when the cached specs are older
 * than the required time, emitting a loading action before the fetch and a success action after
 * it. A non-positive required time, or a last fetch at or after it, logs and returns without
 * emitting anything.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.checkAndFetchSnapshotSpecsFromRemote(
    processor: GlobalActionProcessor,
    action: CheckAndFetchSnapshotSpecsFromRemoteAction
) {
    val lastFetchedSnapshotSpecsTimeNanos = processor.snapshotRepository.getLastSnapshotSpecsFetchedTimeNanos()

    when {
        action.updateRequiredTimeNanos <= 0L -> {
            Logger.i("Global", "Fetch snapshot specs from server ignored due to updateRequiredTimeNanos is less or equal 0. Skip fetching snapshot specs.")
            return
        }
        // Example: a last fetch at 500 and a required time of 400 skip the fetch, while a last
        // fetch at 300 proceeds.
        lastFetchedSnapshotSpecsTimeNanos >= action.updateRequiredTimeNanos -> {
            Logger.i(
                "Global",
                "Fetch snapshot specs from server ignored due to lastFetchedSnapshotSpecsTimeNanos is after than updateRequiredTimeNanos. " +
                        "Skip fetching snapshot specs."
            )
            return
        }
    }

    emit(FetchSnapshotSpecsFromRemoteLoadingAction)

    // If this throws, the success action is never emitted, though the loading action has already
    // gone out.
    processor.snapshotRepository.fetchAndCacheSnapshotSpecs(false)

    emit(FetchSnapshotSpecsFromRemoteSuccessAction)
}
