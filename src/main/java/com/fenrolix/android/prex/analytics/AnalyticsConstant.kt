/*
 * Maps the open and pending position tabs to analytics names; any other tab or null gives null.
 */
package com.fenrolix.android.prex.analytics

import com.fenrolix.android.entities.asset.PositionsTab

val PositionsTab?.trackingName: String?
    get() = when (this) {
        PositionsTab.OPEN -> "open"
        PositionsTab.PENDING -> "pending"
        else -> null
    }
