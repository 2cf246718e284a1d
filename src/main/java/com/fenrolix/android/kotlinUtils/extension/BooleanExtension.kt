package com.fenrolix.android.kotlinUtils.extension

/** For nullable Boolean.*/
fun Boolean?.orTrue() = this ?: true

/** For nullable Boolean.*/
fun Boolean?.orFalse() = this ?: false

/** To convert Boolean value into 1 for true and 0 for false.*/
val Boolean.intValue
    get() = if(this) 1 else 0
