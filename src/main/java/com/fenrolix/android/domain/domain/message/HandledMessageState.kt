/*
 * Singleton state that MessageReducer returns whenever HandledMessageAction is reduced.
 */
package com.fenrolix.android.domain.domain.message

object HandledMessageState: MessageState()
