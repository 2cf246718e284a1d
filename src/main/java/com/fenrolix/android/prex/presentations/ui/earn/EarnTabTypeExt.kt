/*
 * Maps Earn and Challenges to display titles and back; every other type gets an empty title, which
 * maps back to None.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.entities.earn.EarnTabType

fun EarnTabType.title(): String {
    return when (this) {
        EarnTabType.Earn -> "Earn"
        EarnTabType.Challenges -> "Challenges"
        else -> ""
    }
}

fun String.toEarnTabType(): EarnTabType = when (this) {
    "Earn" -> EarnTabType.Earn
    "Challenges" -> EarnTabType.Challenges
    else -> EarnTabType.None
}
