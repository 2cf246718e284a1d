/*
 * Payload-free singleton SymbolListAction; every reference points to one shared instance.
 */
package com.fenrolix.trade.domain.symbolList

object RequestSymbolsPublicFlowAction : SymbolListAction()
