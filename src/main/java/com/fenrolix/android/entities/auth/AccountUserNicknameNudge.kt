/*
 * Three nickname nudge states for an account user: None, New or RedDot.
 */
package com.fenrolix.android.entities.auth

enum class AccountUserNicknameNudge {
  None,
  New,
  RedDot;
}
