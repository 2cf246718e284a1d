package com.fenrolix.android.entities.common.utils

/**
 * Enum처리 시 안전 처리를 위한 함수
 * */
inline fun <reified T : Enum<T>> safeValueOf(value: String, defaultValue: T): T {
    // Names match case-sensitively; an unknown name yields defaultValue instead of throwing.
    return kotlin.runCatching { enumValueOf<T>(value) }.getOrDefault(defaultValue)
}
