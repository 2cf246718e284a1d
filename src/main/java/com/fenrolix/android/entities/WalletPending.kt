/*
 * Get.OutputDto holds just two Int values, deposit and withdrawal.
 */
package com.fenrolix.android.entities

class WalletPending {
    class Get {
        data class OutputDto(
            val deposit: Int,
            val withdrawal: Int,
        )
    }
}
