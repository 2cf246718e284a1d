/*
 * Narrows an action stream to AssetAirdropShareBannerCloseAction items, dropping every other
 * action and keeping their order.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

internal fun Flow<Action>.filterAirdropShareBannerClose() =
  transform { orig -> if (orig is AssetAirdropShareBannerCloseAction) emit(orig) }
