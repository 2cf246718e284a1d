/*
 * Holds whether the user can invite VIP referrals, with an invite quota and usage count.
 */
package com.fenrolix.android.entities.auth

data class UserVIPReferrerVO(
  val canInvite: Boolean = false,
  val inviteQuote: Long = 0,
  val inviteUsage: Long = 0
) {
  companion object {
    val empty: UserVIPReferrerVO = UserVIPReferrerVO(
      canInvite = false,
      inviteQuote = 0L,
      inviteUsage = 0L
    )
  }
}
