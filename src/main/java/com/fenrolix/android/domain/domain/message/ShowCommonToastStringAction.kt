/*
 * Requests a toast with literal text; equality depends only on message.
 */
package com.fenrolix.android.domain.domain.message

data class ShowCommonToastStringAction(
    val message: String,
) : MessageAction()
