/*
 * Holds string constants that name specific logged issues.
 */
package com.fenrolix.core

object LogIssueId {
    const val IndonesiaBlocking = "IndonesiaBlocking"
    const val UserMeSlow = "UserMeSlow"
    const val DnsCloudFlare = "DnsCloudFlare"
    const val WithdrawVOEmpty = "WithdrawVOEmpty"
}
