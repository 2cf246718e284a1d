/*
 * Exception that carries a close-all outcome count summary as its error.
 */
package com.fenrolix.android.entities.close

data class CloseAllResultException(val error: PositionCloseAllErrorVO) : Exception()
