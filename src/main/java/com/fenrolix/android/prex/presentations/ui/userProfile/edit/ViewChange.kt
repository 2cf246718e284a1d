/*
 * Declares ViewChange, a singleton object with no members or state.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit

object ViewChange
