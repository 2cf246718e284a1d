/*
 * Lowercase analytics labels for the action that a tapped button starts.
 */
package com.fenrolix.analytics

object AnalyticsButtonActionType {
    const val Convert = "convert"
    const val Trade = "trade"
    const val Deposit = "deposit"
    const val Withdrawal = "withdrawal"
}
