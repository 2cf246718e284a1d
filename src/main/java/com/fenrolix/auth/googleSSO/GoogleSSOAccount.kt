/*
 * Value-compared pair of an idToken string and an email string.
 */
package com.fenrolix.auth.googleSSO

data class GoogleSSOAccount(val idToken: String, val email: String)
