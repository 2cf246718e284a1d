/*
 * Models a snapshot specs update as one of four states; only Failure carries data, its error.
 */
package com.fenrolix.android.entities.main

sealed class SnapshotSpecsUpdateVO {
    data object Init : SnapshotSpecsUpdateVO()
    data object Loading : SnapshotSpecsUpdateVO()
    data object Success : SnapshotSpecsUpdateVO()
    data class Failure(val error: Throwable) : SnapshotSpecsUpdateVO()
}
