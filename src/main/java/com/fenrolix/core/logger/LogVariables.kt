/*
 * Holds two mutable Boolean flags on a process-wide singleton; both start false.
 */
package com.fenrolix.core.logger

object LogVariables {
    var isLoginWaitingDialogShowing: Boolean = false
    var isMarketLoadingFinished: Boolean = false
}
