/*
 * Data-free singleton subtype of the sealed close-account state, shared everywhere it is used.
 */
package com.fenrolix.auth.closeAccount

object InitCloseAccountState: CloseAccountState()
