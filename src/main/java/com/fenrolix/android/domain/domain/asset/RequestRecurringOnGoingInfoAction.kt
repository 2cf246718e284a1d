/*
 * Payload-free asset action whose toString returns exactly its own name.
 */
package com.fenrolix.android.domain.domain.asset

data object RequestRecurringOnGoingInfoAction : AssetAction() {
    override fun toString(): String = "RequestRecurringOnGoingInfoAction"
}
