/*
 * Account page modals, each exposing its raw value through encodeSharpUrl as queryString; None
 * means no modal.
 */
package com.fenrolix.android.entities.auth

import com.fenrolix.android.entities.common.utils.encodeSharpUrl

enum class AccountPageModalType(private val value: String) {
  PasswordChange("password:change"),
  None("");

  val queryString: String
    get() = value.encodeSharpUrl()

  val isNone: Boolean
    get() = this == None
}
