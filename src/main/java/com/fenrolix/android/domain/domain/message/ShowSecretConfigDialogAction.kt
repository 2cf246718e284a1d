/*
 * Singleton MessageAction asking for the secret config dialog; it carries no parameters.
 */
package com.fenrolix.android.domain.domain.message

object ShowSecretConfigDialogAction : MessageAction()
