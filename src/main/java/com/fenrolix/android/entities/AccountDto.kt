/*
 * Carries an account's type, status, creation time, user id and maximum leverage.
 */
package com.fenrolix.android.entities

data class AccountDto(
    val accountType: String,
    val accountStatus: String,
    val createdTime: Long,
    val userId: String,
    val maxLeverage: Int
)
