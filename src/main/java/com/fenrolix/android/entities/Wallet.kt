/*
 * Nests a get result holding a list of WalletDto values.
 */
package com.fenrolix.android.entities

internal class Wallet {
    class Get {

        data class OutputDto(
            val wallet: List<WalletDto>
        )
    }
}
