/*
 * Narrows an action stream to SymbolListSelectTagAction instances, passing them unchanged and
 * dropping every other action.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

fun Flow<Action>.filterClickTag(): Flow<Action> = this.transform { action ->
    if (action is SymbolListSelectTagAction) emit(action)
}
