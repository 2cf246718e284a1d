/*
 * Holds one account row's id, shown as the row text and passed to login.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

data class AccountItemRO(val id: String)
