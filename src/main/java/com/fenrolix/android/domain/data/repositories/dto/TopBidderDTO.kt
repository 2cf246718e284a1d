/*
 * Top bidder entry: a nullable nickname and integer amount.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class TopBidderDTO(
    val nickname: String?,
    val amount: Int?,
)
