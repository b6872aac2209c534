/*
 * Merges the shared navigation_common graph into another graph.
 */
package graph

import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import sc.stamp.appmaker.template.R

/** Destinations every navigation graph of the app can reach, such as the in-app web page. */
object CommonNavGraph {
    /**
     * Only these actions are copied; any other action in navigation_common is left out.
     */
    private val actions = intArrayOf(R.id.to_web, R.id.to_external_web, R.id.to_web_page, R.id.to_shopify_web)

    /** Moves the common destinations into [graph], with the common graph's actions that lead to them. */
    fun include(graph: NavGraph, inflater: NavInflater) {
        val common = inflater.inflate(R.navigation.navigation_common)
        graph.addAll(common)
        // An action missing from the common graph is skipped. A found action replaces any action
        // with the same id on graph.
        for (id in actions) common.getAction(id)?.let { graph.putAction(id, it) }
    }
}
