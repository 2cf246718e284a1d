/*
 * Declares ViewChange, an object that currently holds no members.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting

object ViewChange {
}
