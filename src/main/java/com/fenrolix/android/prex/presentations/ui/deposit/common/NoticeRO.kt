/*
 * Holds what the deposit notice shows; empty means zero confirmations with the placeholder on.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

internal data class NoticeRO(
    val minConfirmations:Int,
    val showPlaceHolder:Boolean
){
    companion object{
        val empty = NoticeRO(minConfirmations = 0, showPlaceHolder = true)
    }
}
