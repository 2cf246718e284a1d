/*
 * Conversion initiation stages: idle, loading, then timer running or expired.
 */
package com.fenrolix.android.entities.conversion

enum class ConversionInitiateStatus {
    NONE, LOADING, LOADED_AND_TIMER_RUNNING, LOADED_AND_TIMER_EXPIRED,
}
