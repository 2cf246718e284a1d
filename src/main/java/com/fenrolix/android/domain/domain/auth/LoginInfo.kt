/*
 * Declares the credentials a login needs: an email string and a Password value.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

interface LoginInfo {
    val email: String
    val pwd: Password
}
