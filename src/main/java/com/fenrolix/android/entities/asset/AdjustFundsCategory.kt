/*
 * Fund adjustment direction with a logging string each; NONE's string is empty.
 */
package com.fenrolix.android.entities.asset

enum class AdjustFundsCategory(val showLogging: String) {
    ADD_FUNDS("add"),
    REMOVE_FUNDS("remove"),
    NONE("")
}
