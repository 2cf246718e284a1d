/*
 * Holds account-closing state as an immutable value whose constructor defaults give the empty
 * form.
 */
package com.fenrolix.android.entities.auth.closeAccount

data class CloseAccountVO(
    val dummy: String = "",
    val closeProcessing: Boolean = false,
) {
    companion object {
        /**
         * Same as calling the constructor with no arguments: empty dummy and closeProcessing
         * false.
         */
        fun empty() = CloseAccountVO()
    }
}
