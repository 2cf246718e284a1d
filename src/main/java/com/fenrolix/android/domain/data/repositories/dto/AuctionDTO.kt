/*
 * Carries a nullable abuser-or-internal flag and a nullable list of auction items, both read by
 * AuctionDTOKt.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AuctionDTO(
	val isAbuserOrInternal: Boolean?,
	val list: List<AuctionItemDTO>?,
)
