/*
 * Holds the pip mode setting as a loading flag and an enabled flag.
 */
package com.fenrolix.android.entities.my.pipMode

data class PipModeSettingVO(
    val isLoading: Boolean,
    val enabled: Boolean
) {
    /**
     * Data-class equality, so this is true only when isLoading is true and enabled is false.
     */
    val isEmpty: Boolean
        get() = this == empty

    companion object {
        val empty = PipModeSettingVO(
            isLoading = true,
            enabled = false
        )
    }
}
