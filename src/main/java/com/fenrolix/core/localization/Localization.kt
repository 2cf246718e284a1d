package com.fenrolix.core.localization

/**
 * Keys of the app's string table, named as the stake hedge nudge sheet reads them. The table that
 * maps each key to its text is not part of this code, so getString() returns the key itself.
 */
enum class Localization {
    LongCoreGearDonkeyGaze,
    BriskTestValuableLinkRush;

    fun getString(): String = name
}
