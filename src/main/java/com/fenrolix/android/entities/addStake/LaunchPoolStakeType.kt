/*
 * Maps a launch pool's stake type from its DTO string to one of two cases.
 */
package com.fenrolix.android.entities.addStake

enum class LaunchPoolStakeType {
    CryptoCurrency,
    Spark,
    ;

    val isCryptoCurrency : Boolean
        get() = this == CryptoCurrency

    val isSpark : Boolean
        get() = this == Spark

    companion object {
        /**
         * Any string other than the two known codes falls back to CryptoCurrency instead of
         * failing.
         */
        fun fromDTO(dto: String): LaunchPoolStakeType {
            return when (dto) {
                "CRYPTO_CURRENCY" -> CryptoCurrency
                "SPARK" -> Spark
                else -> CryptoCurrency
            }
        }
    }
}
