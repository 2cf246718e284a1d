/*
 * Store provider over AppState whose implementers must also supply a WebAuthnRepository for the
 * secret config actions.
 */
package com.fenrolix.android.prex.presentations.ui.etc

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState

interface SecretConfigNonReleaseUserActions : StoreProvider<AppState> {
    val webAuthnRepository: WebAuthnRepository
}
