/*
 * Names three button states, each with a predicate that is true only for that one state.
 */
package com.fenrolix.android.entities.common.button

enum class ButtonCtaStatus {
    Enabled,
    Disabled,
    Loading;

    fun isEnabled(): Boolean = this == Enabled

    fun isDisabled(): Boolean = this == Disabled

    fun isLoading(): Boolean = this == Loading
}
