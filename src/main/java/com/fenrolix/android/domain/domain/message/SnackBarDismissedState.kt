/*
 * Singleton MessageState with no fields; as a plain object, it keeps the default equals and
 * toString.
 */
package com.fenrolix.android.domain.domain.message

object SnackBarDismissedState : MessageState()
