/*
 * Groups a title, subtitle and referral code as one immutable, comparable value.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.share

data class ShareContentRO(
    val title: String,
    val subtitle: String,
    val referralCode: String,
)
