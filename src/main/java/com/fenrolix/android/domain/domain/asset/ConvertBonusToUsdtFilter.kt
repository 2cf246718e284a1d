/*
 * Narrows an action stream to RequestConvertBonusToUsdtAction items, dropping all others and
 * keeping their order.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

internal fun Flow<Action>.filterConvertBonusToUsdt() =
  transform { orig -> if (orig is RequestConvertBonusToUsdtAction) emit(orig) }
