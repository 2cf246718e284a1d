/*
 * Singleton MessageState for the secret config dialog; it holds no fields.
 */
package com.fenrolix.android.domain.domain.message

object ShowSecretConfigDialogState : MessageState()
