/*
 * Error toast action carrying a message resource id (0 by default) or optional text.
 */
package com.fenrolix.android.domain.domain.message

data class ShowErrorToastAction(
    val errorMessageResId: Int = 0,
    val errorMessageStr: String? = null,
) : MessageAction()
