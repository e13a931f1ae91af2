/*
 * Fetches the HongBao group list and queries one group's right through NetModel, turning each
 * network callback into a handler message tagged GetGroupList or QueryRight. attach must come
 * first, storing the view and registering this presenter as the handler callback. A pending
 * request's Cancelable blocks repeat calls until handleMessage delivers its result; detach
 * releases the handler and cancels both.
 */
package com.ralreza.prototype.hongbaogroups

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.error.ResponseException
import com.ralreza.prototype.net.Cancelable
import com.ralreza.prototype.net.NetCallback
import com.ralreza.prototype.net.NetModel

/**
 * Network callbacks post results to handler, and handleMessage hands them to the attached view.
 */
class HongBaoGroupPresenter(private val netModel: NetModel,
                            private val handler: YHandler) : HongBaoGroupContact.Presenter {

    /**
     * Null until attach; handleMessage drops messages while it is null.
     */
    private var view: HongBaoGroupContact.View? = null
    /**
     * Set while a request is pending and cleared after delivery, so repeat calls meanwhile are
     * ignored.
     */
    private var getGroupCancelable: Cancelable? = null
    private var queryRightCancelable: Cancelable? = null

    override fun attach(view: HongBaoGroupContact.View) {
        this.view = view
        handler.setCallback(this)
    }

    override fun detach() {
        handler.release()
        getGroupCancelable?.cancel()
        queryRightCancelable?.cancel()
    }

    override fun handleMessage(msg: Message) {
        val view = view ?: return
        when (msg.what) {
            GetGroupList -> {
                val obj = msg.obj
                // onFailure(null) matches neither branch: the view gets no call, but the pending
                // state is still cleared.
                if (obj is Exception) {
                    view.onGroupList(null, obj)
                } else if (obj is List<*>) {
                    // Unchecked due to erasure; only GetGroupListCallback sends this what with a
                    // list of HongBaoGroup.
                    @Suppress("UNCHECKED_CAST")
                    view.onGroupList(obj as List<HongBaoProto.HongBaoGroup>, null)
                }
                getGroupCancelable = null
            }
            QueryRight -> {
                val obj = msg.obj
                if (obj is Exception) {
                    view.onQueryRight(null, obj)
                } else if (obj is HongBaoProto.HongBaoGroup) {
                    view.onQueryRight(obj, null)
                }
                queryRightCancelable = null
            }
        }
    }

    override fun getGroupList() {
        if (getGroupCancelable != null) {
            return
        }

        getGroupCancelable = netModel.request("hongBao/getGroupList", null, GetGroupListCallback())
    }

    override fun queryRight(group: HongBaoProto.HongBaoGroup) {
        if (queryRightCancelable != null) {
            return
        }

        // Only the id is sent; the full group rides in the callback so the response can be merged
        // into it.
        val request = HongBaoProto.QueryRightRequest.newBuilder().setId(group.id).build()
        queryRightCancelable = netModel.request("hongBao/qiangWenHao", request.toByteArray(), QueryRightCallback(group))
    }

    inner class GetGroupListCallback : NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            // Code 1 means success here; other codes become a ResponseException with the server
            // message.
            if (code == 1) {
                try {
                    val groups = ArrayList<HongBaoProto.HongBaoGroup>()
                    val proto = HongBaoProto.HongBaoGroup.HongBaoGroupList.parseFrom(data)
                    // Epoch seconds as Int: endTime 5000 and now 4700 give remainTime 300; a past
                    // end time gives a negative value.
                    val now = (System.currentTimeMillis() / 1000).toInt()
                    proto.groupsList.forEach {
                        // seconds left until the group's end time
                        val group = it.toBuilder()
                                .setRemainTime(it.endTime - now)
                                .build()
                        groups.add(group)
                    }
                    handler.sendMessage(GetGroupList, groups)
                } catch (e: Exception) {
                    // Parse errors reach the view through the same message as network failures.
                    onFailure(e)
                }
            } else {
                onFailure(ResponseException(code, msg))
            }
        }

        override fun onFailure(e: Exception?) {
            handler.sendMessage(GetGroupList, e)
        }
    }

    inner class QueryRightCallback(private val group: HongBaoProto.HongBaoGroup) : NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            // Here code 0 carries a QueryRightResponse set as the group's right, code 1 returns
            // the group unchanged, and other codes fail.
            when (code) {
                0 -> {
                    val response = HongBaoProto.QueryRightResponse.parseFrom(data)
                    handler.sendMessage(QueryRight, group.toBuilder().setRight(response).build())
                }
                1 -> {
                    handler.sendMessage(QueryRight, group)
                }
                else -> {
                    onFailure(ResponseException(code, msg))
                }
            }
        }

        override fun onFailure(e: Exception?) {
            handler.sendMessage(QueryRight, e)
        }
    }

    companion object {
        private const val GetGroupList = 1
        private const val QueryRight = 2
    }
}
