/*
 * Boolean getters over ConversionInitiateStatus, each true for exactly one state; JvmName fixes
 * the Java-facing class name to ConversionInitiateStatusKt.
 */
@file:JvmName("ConversionInitiateStatusKt")

package com.fenrolix.android.entities.conversion

val ConversionInitiateStatus.isLoading: Boolean
    get() = this == ConversionInitiateStatus.LOADING
val ConversionInitiateStatus.isLoadedAndTimerRunning: Boolean
    get() = this == ConversionInitiateStatus.LOADED_AND_TIMER_RUNNING
val ConversionInitiateStatus.isLoadedAndTimerExpired: Boolean
    get() = this == ConversionInitiateStatus.LOADED_AND_TIMER_EXPIRED
