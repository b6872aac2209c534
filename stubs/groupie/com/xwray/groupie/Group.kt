// Stand-in for Groupie (com.xwray.groupie), which Maven Central does not serve: only the members the app calls.
package com.xwray.groupie

interface Group {
    val itemCount: Int

    fun getItem(position: Int): Item<*>

    fun registerGroupDataObserver(observer: GroupDataObserver)
}

interface GroupDataObserver {
    fun onChanged(group: Group)
}
