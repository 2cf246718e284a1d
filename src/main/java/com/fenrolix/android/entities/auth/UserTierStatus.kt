/*
 * User tier levels, each carrying its tier name string, with a boolean check for each level.
 */
package com.fenrolix.android.entities.auth

enum class UserTierStatus(val tierName: String) {
  TIER_STATUS_BASIC("BASIC"),
  TIER_STATUS_VIP("VIP"),
  TIER_STATUS_VIP_GRACE("VIP_GRACE"),
  TIER_STATUS_VIP_TRIAL("VIP_TRIAL");

  val isBasic: Boolean
    get() = (this == TIER_STATUS_BASIC)
  val isVip: Boolean
    get() = (this == TIER_STATUS_VIP)
  val isVipGrace: Boolean
    get() = (this == TIER_STATUS_VIP_GRACE)
  val isVipTrial: Boolean
    get() = (this == TIER_STATUS_VIP_TRIAL)
  /**
   * True for all three VIP variants, including grace and trial; false only for TIER_STATUS_BASIC.
   */
  val isEqualVip: Boolean
    get() = (isVip ||
            isVipGrace ||
            isVipTrial)
}
