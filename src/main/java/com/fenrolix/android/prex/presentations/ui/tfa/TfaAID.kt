/*
 * A singleton object with no state and no members.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

object TfaAID
