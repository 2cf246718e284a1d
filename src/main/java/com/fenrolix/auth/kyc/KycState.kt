/*
 * Sealed root of KYC states; the companion holds a fixed name.
 */
package com.fenrolix.auth.kyc

import com.fenrolix.android.kotlinRedux.State

sealed class KycState: State() {
    companion object {
        val name: String = "KycState"
    }
}
