package com.ralreza.prototype.readdetail

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.net.NetModel

class ReadDetailPresenter(private val netModel: NetModel,
                          private val lHandler: YHandler) : ReadDetailContact.Presenter {

    private var view: ReadDetailContact.View? = null

    override fun attach(view: ReadDetailContact.View) {
        this.view = view
        lHandler.setCallback(this)
    }

    override fun detach() {
        lHandler.release()
    }

    override fun handleMessage(msg: Message) {
    }
}
