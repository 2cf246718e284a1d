/*
 * Pairs a campaign title with that campaign's APR as a PrexNumber.
 */
package com.fenrolix.android.entities.earn.earnHistory

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AprsByCampaignVO(
    val title: String,
    val apr: PrexNumber,
)
