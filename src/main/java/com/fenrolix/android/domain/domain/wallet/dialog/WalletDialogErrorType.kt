/*
 * Error kinds for wallet dialogs, where each constant exposes its error key string through
 * PrexErrorType.error.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.entities.common.error.PrexErrorType

enum class WalletDialogErrorType(override val error: String): PrexErrorType {
    DEPOSIT_BLOCKED("api.depositBlocked"),
    INVALID_BLOCKCHAIN_NAME("api.invalidBlockchainName"),
}
