/*
 * Requests a toast by the integer messageResId alone; equal ids compare equal.
 */
package com.fenrolix.android.domain.domain.message

data class ShowCommonToastAction(
    val messageResId: Int,
) : MessageAction()
