package ui

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The NavController of the NavHostFragment in this activity's content view. Throws when the
 * layout has none.
 */
fun FragmentActivity.navController(): NavController =
    supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()?.navController
        ?: error("No NavHostFragment in ${javaClass.simpleName}")
