/*
 * Holds one trade-tab banner as a serializable value; isDummy defaults to false, so serialized
 * input can leave it out.
 */
package com.fenrolix.android.entities.auth.page

import kotlinx.serialization.Serializable

@Serializable
data class TradeTabBannerVO(
    val id: Long,
    val title: String,
    val priority: Int,
    val primaryText: String,
    val secondaryText: String,
    val redirectPage: String,
    val linkText: String,
    val buttonText: String,
    val image: String,
    val closable: Boolean,
    val isDummy: Boolean = false,
)
