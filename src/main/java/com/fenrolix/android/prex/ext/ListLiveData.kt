/*
 * Holds a mutable list in LiveData, editing it in place and then reassigning it so observers are
 * notified; toLiveData returns the same object typed as plain LiveData.
 */
package com.fenrolix.android.prex.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ListLiveData<T> : MutableLiveData<List<T>>() {
    init {
        value = ArrayList()
    }

    fun toLiveData(): LiveData<List<T>> {
        return this
    }

    fun add(item: T) {
        val origin: MutableList<T> =
            this.value as MutableList<T>
        origin.add(item)
        // Reassigning the same list object still notifies observers; setValue must run on the main
        // thread.
        this.value = origin
    }

    fun initWithList(list: List<T>) {
        this.clear()
        this.addAll(list)
    }

    fun addAll(list: List<T>) {
        val origin: MutableList<T> =
            this.value as MutableList<T>
        origin.addAll(list)
        this.value = origin
    }

    /**
     * By default clear does not notify, so initWithList emits once, after addAll.
     */
    fun clear(isValueUpdate: Boolean = false) {
        val origin: MutableList<T> =
            this.value as MutableList<T>
        origin.clear()
        if (isValueUpdate) {
            this.value = origin
        }
    }

    fun remove(item: T) {
        val origin: MutableList<T> =
            this.value as MutableList<T>
        origin.remove(item)
        this.value = origin
    }

    fun notifyChange() {
        this.value = this.value
    }
}
