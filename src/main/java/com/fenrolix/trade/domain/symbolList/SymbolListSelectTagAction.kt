/*
 * Carries the tag the reducer keeps in a tag-selected wrapper, leaving the loaded tag unchanged.
 */
package com.fenrolix.trade.domain.symbolList

internal data class SymbolListSelectTagAction(
    val tag: String,
): SymbolListAction()
