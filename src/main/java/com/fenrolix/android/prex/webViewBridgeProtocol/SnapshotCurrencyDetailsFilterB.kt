/*
 * True for a currency key exactly when the wrapped set holds it.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol

internal class SnapshotCurrencyDetailsFilterB (private val set: Set<String>): (String) -> Boolean {
    override fun invoke(key: String): Boolean {
        return set.contains(key)
    }
}
