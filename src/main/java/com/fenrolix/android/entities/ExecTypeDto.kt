/*
 * Enumerates eight execution-type constants; EXEC_TYPE_INVALID is declared first, so its ordinal
 * is zero.
 */
package com.fenrolix.android.entities

enum class ExecTypeDto {
    EXEC_TYPE_INVALID,
    EXEC_TYPE_NEW,
    EXEC_TYPE_TRADE,
    EXEC_TYPE_CANCELED,
    EXEC_TYPE_REPLACED,
    EXEC_TYPE_REJECTED,
    EXEC_TYPE_TRIGGERED,
    EXEC_TYPE_FUNDING
}
