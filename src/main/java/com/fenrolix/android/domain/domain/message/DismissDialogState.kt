/*
 * Singleton state that MessageReducer returns for every DismissDialogAction.
 */
package com.fenrolix.android.domain.domain.message

object DismissDialogState: MessageState()
