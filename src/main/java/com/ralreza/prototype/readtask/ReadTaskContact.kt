/*
 * Pairs a view and a presenter for the reading list: getItems starts a load, and onItems later
 * receives either the items or an exception.
 */
package com.ralreza.prototype.readtask

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.ReadTaskProto

interface ReadTaskContact {

    interface View : BaseView<Presenter> {
        fun onItems(items : MutableList<ReadTaskProto.ReadingItem>? , exception: Exception?)
    }

    interface Presenter : BasePresenter<View> {
        fun getItems()
    }
}
