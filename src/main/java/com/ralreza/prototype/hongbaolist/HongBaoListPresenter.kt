package com.ralreza.prototype.hongbaolist

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.net.NetModel

class HongBaoListPresenter(private val netModel: NetModel,
                           private val lHandler: YHandler) : HongBaoListContact.Presenter {

    private var view: HongBaoListContact.View? = null

    override fun attach(view: HongBaoListContact.View) {
        this.view = view
        lHandler.setCallback(this)
    }

    override fun detach() {
        lHandler.release()
    }

    override fun handleMessage(msg: Message) {
    }
}
