/*
 * Pairs the presenter's group-list and right-query requests with view callbacks, each receiving
 * either a result or the exception that replaced it.
 */
package com.ralreza.prototype.hongbaogroups

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.HongBaoProto

interface HongBaoGroupContact {
    interface Presenter : BasePresenter<View> {
        fun getGroupList()

        fun queryRight(group: HongBaoProto.HongBaoGroup)
    }

    interface View : BaseView<Presenter> {
        fun onGroupList(groups: List<HongBaoProto.HongBaoGroup>?, exception: Exception?)
        fun onQueryRight(group: HongBaoProto.HongBaoGroup?, exception: Exception?)
    }
}
