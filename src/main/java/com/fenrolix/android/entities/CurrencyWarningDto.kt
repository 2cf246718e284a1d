/*
 * Holds one warning's five string fields, none of which may be null.
 */
package com.fenrolix.android.entities

data class CurrencyWarningDto(
    val currency: String,
    val blockchainName: String,
    val type: String,
    val title: String,
    val body: String
)
