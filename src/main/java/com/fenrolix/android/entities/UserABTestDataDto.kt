/*
 * Holds three nullable strings in a data class with read-only properties, any of which may be
 * null.
 */
package com.fenrolix.android.entities

data class UserABTestDataDto(
    val customSl: String?,
    val marketTabTotalBalance: String?,
    val topTraderOpenPositionLanding: String?,
)
