/*
 * Error toast state, where the resource id must be given, unlike in the action.
 */
package com.fenrolix.android.domain.domain.message

data class ShowErrorToastState(
    val errorMessageResId: Int,
    val errorMessageStr: String? = null,
) : MessageState()
