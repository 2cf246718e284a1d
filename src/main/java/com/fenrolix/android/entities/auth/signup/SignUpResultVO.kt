/*
 * Sign-up outcome holding a user id; only this module can construct it.
 */
package com.fenrolix.android.entities.auth.signup

data class SignUpResultVO internal constructor(val userId: Long)
