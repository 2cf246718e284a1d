/*
 * Receives the exceptions openBrowser reports, split into activity-not-found failures and security
 * failures.
 */
package com.fenrolix.core.helpers

interface OpenBrowserCallback {
    fun onActivityNotFoundException(e: Exception)
    fun onSecurityException(e: Exception)
}
