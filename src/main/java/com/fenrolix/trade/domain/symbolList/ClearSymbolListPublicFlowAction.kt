/*
 * Payload-free singleton action, one of the sealed SymbolListAction subtypes.
 */
package com.fenrolix.trade.domain.symbolList

object ClearSymbolListPublicFlowAction : SymbolListAction()
