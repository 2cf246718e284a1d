/*
 * State holding only messageResId, which alone decides its equality and hash.
 */
package com.fenrolix.android.domain.domain.message

data class ShowCommonToastState(
    val messageResId: Int,
) : MessageState()
