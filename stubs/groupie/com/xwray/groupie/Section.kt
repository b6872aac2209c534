// Stand-in for Groupie (com.xwray.groupie), which Maven Central does not serve: only the members the app calls.
package com.xwray.groupie

open class Section(items: Collection<Group> = emptyList()) : Group {
    private val children = ArrayList<Group>(items)
    private val observers = ArrayList<GroupDataObserver>()

    override val itemCount: Int get() = children.sumOf { it.itemCount }

    override fun getItem(position: Int): Item<*> {
        var offset = position
        for (group in children) {
            if (offset < group.itemCount) return group.getItem(offset)
            offset -= group.itemCount
        }
        throw IndexOutOfBoundsException("Wanted item at $position but there are only $itemCount items")
    }

    fun add(group: Group) {
        children.add(group)
        notifyChanged()
    }

    /**
     * Swaps all children and reports one whole-section change, where Groupie's Section diffs them
     * and reports exact inserts and removals.
     */
    fun update(groups: Collection<Group>) {
        children.clear()
        children.addAll(groups)
        notifyChanged()
    }

    fun clear() = update(emptyList())

    override fun registerGroupDataObserver(observer: GroupDataObserver) {
        observers.add(observer)
    }

    private fun notifyChanged() {
        observers.forEach { it.onChanged(this) }
    }
}
