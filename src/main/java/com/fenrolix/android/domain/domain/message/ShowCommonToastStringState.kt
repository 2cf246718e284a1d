/*
 * State holding the toast text as a plain string, compared by value.
 */
package com.fenrolix.android.domain.domain.message

data class ShowCommonToastStringState(
    val message: String,
) : MessageState()
