/*
 * Lists HongBao groups in a ListView and asks for a right when a row is clicked. Its presenter
 * comes from the HeadlineApp component; it is attached in onViewCreated and detached in
 * onDestroyView, and it answers through onGroupList and onQueryRight. A private groups list
 * mirrors the adapter row for row, so a click position maps straight to the group.
 */
package com.ralreza.prototype.hongbaogroups

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.ralreza.news.shuimukx.R
import com.ralreza.prototype.base.HeadlineApp
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.error.ExceptionMessages

/**
 * Lists the red-packet groups; a click on a row asks for a right in that group.
 */
class HongBaoGroupFragment : Fragment(), HongBaoGroupContact.View {

    companion object {
        fun newInstance(route: RouteProto.Route?): HongBaoGroupFragment {
            val fragment = HongBaoGroupFragment()
            val args = Bundle()
            if (route != null) {
                // The route is stored as serialized protobuf bytes under arg_base_route; for a
                // null route the key is simply absent.
                args.putByteArray("arg_base_route", route.toByteArray())
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var presenter: HongBaoGroupContact.Presenter
    private lateinit var adapter: ArrayAdapter<String>
    /**
     * Kept in the same order as the adapter's strings, so that list positions match; showGroups
     * rebuilds the adapter from it.
     */
    private val groups = ArrayList<HongBaoProto.HongBaoGroup>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_hong_bao_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1)
        val list = view.findViewById<ListView>(R.id.list)
        list.adapter = adapter
        // presenter is read only when a click happens, and it is assigned just below, before any
        // click can arrive.
        list.setOnItemClickListener { _, _, position, _ -> presenter.queryRight(groups[position]) }
        // The Application must be HeadlineApp, since any other type throws ClassCastException.
        presenter = (activity!!.application as HeadlineApp).component.hongBaoGroupPresenter()
        presenter.attach(this)
        presenter.getGroupList()
    }

    override fun onDestroyView() {
        // Paired with attach in onViewCreated, and it runs before super tears the view down.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onGroupList(groups: List<HongBaoProto.HongBaoGroup>?, exception: Exception?) {
        // A null list means failure: the exception, which may itself be null, goes to
        // ExceptionMessages and the current rows stay.
        if (groups == null) {
            ExceptionMessages.show(context, exception)
            return
        }
        // Replacing instead of appending keeps rows from doubling when the list loads again.
        this.groups.clear()
        this.groups.addAll(groups)
        showGroups()
    }

    override fun onQueryRight(group: HongBaoProto.HongBaoGroup?, exception: Exception?) {
        if (group == null) {
            ExceptionMessages.show(context, exception)
            return
        }
        // Matches by id because the reply is a separate protobuf object, so a reply for id 7
        // replaces the row whose group has id 7.
        val position = groups.indexOfFirst { it.id == group.id }
        // A group that is no longer listed gives index -1 and is ignored.
        if (position >= 0) {
            groups[position] = group
            showGroups()
        }
    }

    private fun showGroups() {
        // Rebuilds every row, formatting each from id and remainTime with a different string
        // resource when the group has a right.
        adapter.clear()
        adapter.addAll(groups.map {
            getString(if (it.hasRight()) R.string.hong_bao_group_right else R.string.hong_bao_group, it.id, it.remainTime)
        })
    }
}
