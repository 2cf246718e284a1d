/*
 * Enumerates four execution-instruction constants, the first being an INVALID marker.
 */
package com.fenrolix.android.entities

enum class ExecInstDto {
    EXEC_INST_INVALID,
    EXEC_INST_PARTICIPATE_DO_NOT_INITIATE,
    EXEC_INST_REDUCE_ONLY,
    EXEC_INST_CLOSE
}
