package graph

import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import sc.stamp.appmaker.template.R

/** Destinations every navigation graph of the app can reach, such as the in-app web page. */
object CommonNavGraph {
    /** Moves the common destinations into [graph]. */
    fun include(graph: NavGraph, inflater: NavInflater) {
        graph.addAll(inflater.inflate(R.navigation.navigation_common))
    }
}
