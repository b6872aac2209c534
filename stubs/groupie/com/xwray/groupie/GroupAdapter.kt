// Stand-in for Groupie (com.xwray.groupie), which Maven Central does not serve: only the members the app calls.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>(), GroupDataObserver {
    private val groups = ArrayList<Group>()
    private val itemsByViewType = HashMap<Int, Item<*>>()

    var spanCount: Int = 1

    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = getItem(position).getSpanSize(spanCount, position)
    }

    fun getItem(position: Int): Item<*> {
        var offset = position
        for (group in groups) {
            if (offset < group.itemCount) return group.getItem(offset)
            offset -= group.itemCount
        }
        throw IndexOutOfBoundsException("Wanted item at $position but there are only $itemCount items")
    }

    fun add(group: Group) {
        group.registerGroupDataObserver(this)
        groups.add(group)
        notifyDataSetChanged()
    }

    /**
     * Clears and refills the groups, then redraws the whole list, where Groupie's update diffs old
     * and new items with DiffUtil and animates only the changes.
     */
    fun update(newGroups: Collection<Group>) {
        groups.clear()
        newGroups.forEach { it.registerGroupDataObserver(this) }
        groups.addAll(newGroups)
        notifyDataSetChanged()
    }

    fun clear() = update(emptyList())

    /**
     * Any change in a registered group redraws every row here, where Groupie notifies only the
     * range that group covers.
     */
    override fun onChanged(group: Group) = notifyDataSetChanged()

    override fun getItemCount(): Int = groups.sumOf { it.itemCount }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        itemsByViewType[item.getViewType()] = item
        return item.getViewType()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = itemsByViewType[viewType] as Item<VH>
        val view = LayoutInflater.from(parent.context).inflate(item.getLayout(), parent, false)
        return item.createViewHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) as Item<VH>
        holder.item = item
        item.bind(holder, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: VH) {
        (holder.item as Item<VH>?)?.unbind(holder)
        holder.item = null
    }
}

open class GroupieAdapter : GroupAdapter<GroupieViewHolder>()
