/*
 * Keeps only AssetLaunchedAction items from an action stream, passing them on in order.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

internal fun Flow<Action>.filterAssetLaunched() =
  transform { orig -> if (orig is AssetLaunchedAction) emit(orig) }
