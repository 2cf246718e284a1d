/*
 * Declares two view-change payloads for the symbol list: a string-keyed PSwapVO map and a
 * scrolling flag.
 */
package com.fenrolix.android.prex.presentations.ui.order.symbols

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.PSwapVO

object SymbolListViewChange {

    data class ChangePSwapMap(val pSwapMap: PrexMutableMap<String, PSwapVO>)
    data class ChangeScrolling(val isScrolling: Boolean)

}
