/*
 * Parameterless close-account action; as a data object it prints as its own name.
 */
package com.fenrolix.auth.closeAccount

data object RequestAccountCloseAction : CloseAccountAction()
