/*
 * Loads reading items over the network and hands them to the view through handler. getItems
 * requests reading/getItems, and GetItemsCallback either parses the reply or passes on a failure,
 * posting it under GetItems. handleMessage then unpacks the message object into onItems. attach
 * must run first, or results are dropped.
 */
package com.ralreza.prototype.readtask

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.net.NetCallback
import com.ralreza.prototype.net.NetModel
import com.ralreza.prototype.error.ResponseException

class ReadTaskPresenter(val netModel: NetModel ,
                        val handler: YHandler) : ReadTaskContact.Presenter {

    companion object {
        private const val GetItems = 1
    }

    private var view: ReadTaskContact.View? = null

    override fun attach(view: ReadTaskContact.View) {
        this.view = view
        // Routes handler messages back to this presenter's handleMessage.
        handler.setCallback(this)
    }

    override fun getItems() {
        netModel.request("reading/getItems" , null , GetItemsCallback())
    }

    /**
     * Results come back through handler and reach the view here; messages that arrive with no
     * view attached are dropped.
     */
    override fun handleMessage(msg: Message) {
        if (view != null) {
            when(msg.what) {
                GetItems -> {
                    if (msg.obj is Exception) {
                        view!!.onItems(null , msg.obj as Exception)
                    } else if (msg.obj is MutableList<*>) {
                        view!!.onItems(msg.obj as MutableList<ReadTaskProto.ReadingItem> , null)
                    }
                }
            }
        }
    }

    override fun detach() {
        handler.release()
    }

    inner class GetItemsCallback : NetCallback {
        override fun onSuccess(code: Int , msg: String? , data: ByteArray? , cacheKey: String?) {
            // Only code 1 counts as success; any other code becomes a ResponseException carrying
            // code and msg, sent through onFailure.
            if (code == 1) {
                val itemsList = ReadTaskProto.ReadingItem.ReadingItemList.parseFrom(data)
                handler.sendMessage(GetItems , itemsList.itemsList)
            } else onFailure(ResponseException(code , msg))
        }

        override fun onFailure(e: Exception) {
            handler.sendMessage(GetItems , e)
        }
    }
}
