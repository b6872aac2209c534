// Stand-in for Groupie (com.xwray.groupie), which Maven Central does not serve: only the members the app calls.
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes

abstract class Item<VH : GroupieViewHolder> : Group {

    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH

    open fun unbind(viewHolder: VH) {}

    open fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    open fun getViewType(): Int = getLayout()

    override val itemCount: Int get() = 1

    override fun getItem(position: Int): Item<*> {
        if (position != 0) throw IndexOutOfBoundsException("Wanted item at position $position but an Item is a Group of size 1")
        return this
    }

    /**
     * Ignores the observer, where Groupie's Item keeps it so that the item's own change notices
     * reach the adapter.
     */
    override fun registerGroupDataObserver(observer: GroupDataObserver) {}
}
