/*
 * Data-class action carrying one tag string; equality compares only that tag.
 */
package com.fenrolix.trade.domain.symbolList

data class RequestSymbolListPublicMetadataAction(
    val tag: String,
) : SymbolListAction()
