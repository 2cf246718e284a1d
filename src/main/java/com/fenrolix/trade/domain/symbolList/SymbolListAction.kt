/*
 * Sealed Action subtype, so when expressions over symbol-list actions can be exhaustive.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action

sealed class SymbolListAction: Action() {}
