/*
 * Parameterless action as a singleton object; every dispatch shares one instance.
 */
package com.fenrolix.trade.domain.symbolList

object SymbolListInitAction : SymbolListAction()
