/*
 * Accepts a string only when the set given at construction contains it.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

private class CurrencyDetailsSubscriptionFilter(private val set: Set<String>) :
    Function1<String, Boolean> {
    override fun invoke(it: String): Boolean {
        return set.contains(it)
    }
}
