/*
 * Describes one stake multiplier as a type, a factor and a label, with an all-default empty item
 * and a predefined stake-only item with factor 1.
 */
package com.fenrolix.android.entities.addStake

data class MultiplierItemVO(
    val type: MultiplierType = MultiplierType.UNKNOWN,
    val multiplier: Int = 0,
    val text: String = "",
) {
    /**
     * Uses value equality, so any item built entirely from defaults (UNKNOWN, 0, empty text)
     * counts as none.
     */
    val isNone get() = this == empty

    companion object {
        val empty = MultiplierItemVO()
        val defaultType = MultiplierItemVO(
            type = MultiplierType.MULTIPLIER_TYPE_DEFAULT,
            multiplier = 1,
            text = "Stake only"
        )
    }

    enum class MultiplierType {
        MULTIPLIER_TYPE_DEFAULT,
        MULTIPLIER_TYPE_FIRST_DEPOSIT,
        MULTIPLIER_TYPE_TRADING_VOLUME,
        MULTIPLIER_TYPE_CONVERSION_VOLUME,
        MULTIPLIER_TYPE_VIP,
        UNKNOWN
    }
}
