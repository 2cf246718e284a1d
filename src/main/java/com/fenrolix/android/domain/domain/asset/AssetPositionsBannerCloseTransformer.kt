/*
 * Runs assetPositionsBannerCloseTransform for each AssetPositionsBannerCloseAction in the stream
 * and merges their outputs, so transforms for several actions can run concurrently.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

fun assetPositionsBannerCloseTransformer(flow: Flow<Action>): Flow<Action> {
    return AssetPositionsBannerCloseFilterFlow(flow).flatMapMerge { assetPositionsBannerCloseTransform(it) }
}
