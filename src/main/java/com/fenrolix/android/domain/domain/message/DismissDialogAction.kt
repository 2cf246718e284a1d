/*
 * Singleton action that MessageReducer maps to the singleton DismissDialogState.
 */
package com.fenrolix.android.domain.domain.message

object DismissDialogAction: MessageAction()
