/*
 * Singleton MessageAction with no fields; as a data object, its toString returns just its name.
 */
package com.fenrolix.android.domain.domain.message

data object ShowVerifyingCredentialDialogAction : MessageAction()
