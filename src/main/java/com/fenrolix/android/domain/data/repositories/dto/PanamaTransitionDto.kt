/*
 * Holds the raw transition agreement flag, its time and a market-tab balance.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class PanamaTransitionDto(
    val needAgree: Boolean?,
    val agreedAt: String?,
    val marketTabTotalBalance: String?,
)
