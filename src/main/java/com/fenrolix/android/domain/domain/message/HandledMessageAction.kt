/*
 * Singleton action that MessageReducer turns into HandledMessageState, replacing any current
 * message state.
 */
package com.fenrolix.android.domain.domain.message

object HandledMessageAction: MessageAction()
