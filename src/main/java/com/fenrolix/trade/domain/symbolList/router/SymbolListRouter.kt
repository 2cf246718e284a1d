/*
 * Suspending navigation contract for showing a detail error dialog built from a Throwable.
 */
package com.fenrolix.trade.domain.symbolList.router

interface SymbolListRouter {
    suspend fun showDetailErrorDialog(it: Throwable)
}
