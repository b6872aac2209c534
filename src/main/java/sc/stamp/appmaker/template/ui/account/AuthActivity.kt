/*
 * Builds the screen in code around the inflated binding: app icon and label, toolbar, then a
 * fragment container that takes the remaining height. The navigation graph comes from
 * navigation_register with the common graph included, starts at the auth destination with a title
 * and tracking-screen argument, and is set again on every onCreate. start is the entry point and
 * passes the requested AuthType as an intent extra.
 */
package sc.stamp.appmaker.template.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.fragment.NavHostFragment
import app.auth.AuthType
import databinding.AuthActivityBinding
import graph.CommonNavGraph
import nav.ActivityDestinationChangedListener
import nav.DefaultDestinationChangedListener
import sc.stamp.appmaker.template.R
import screen.TransitionType
import screen.overrideTransition
import screen.ukiOnCreate
import ui.navController

/**
 * Log-in and account creation, over the app's icon and name. Ends with RESULT_OK once the user
 * has logged in or created an account.
 */
class AuthActivity : AppCompatActivity() {
    private lateinit var binding: AuthActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which restores any saved fragments.
        this.ukiOnCreate()
        super.onCreate(savedInstanceState)
        binding = AuthActivityBinding.inflate(layoutInflater, null, false).also { setContentView(it.root) }
        binding.imageView.setImageDrawable(applicationInfo.loadIcon(packageManager))
        binding.textView.text = applicationInfo.loadLabel(packageManager)
        setSupportActionBar(binding.toolbar)
        // Goes through the back dispatcher, so registered back callbacks also see the toolbar
        // arrow.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // The container is created again with the same id on every onCreate, so a NavHostFragment
        // restored after recreation finds its place.
        val container = FragmentContainerView(this).also { it.id = R.id.auth_nav_host }
        (binding.root as ViewGroup).addView(container, LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // Only a fresh start adds the host; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            val host = NavHostFragment()
            // commitNow attaches the host at once, so navController() below can find it, and
            // making it primary lets it take back presses.
            supportFragmentManager.beginTransaction()
                .replace(R.id.auth_nav_host, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
        val navController = navController()
        val graph = navController.navInflater.inflate(R.navigation.navigation_register)
        CommonNavGraph.include(graph, navController.navInflater)
        // Starts at auth whatever start destination the inflated file names.
        graph.setStartDestination(R.id.auth)
        // These arguments go to the start destination.
        val arguments = Bundle().also {
            it.putString("title", getString(R.string.navigation_auth))
            it.putString("tracking_screen", "ログイン・会員登録")
        }
        navController.setGraph(graph, arguments)
        navController.addOnDestinationChangedListener(ActivityDestinationChangedListener(this))
        navController.addOnDestinationChangedListener(DefaultDestinationChangedListener())
        // Sets the animations used when this activity opens and closes.
        overrideTransition(TransitionType.OPEN, 2130772009, 2130772008)
        overrideTransition(TransitionType.CLOSE, 2130772008, 2130772012)
    }

    companion object {
        private const val EXTRA_AUTH_TYPE = "sc.stamp.appmaker.template.intent_auth_type"

        /**
         * The type travels as the EXTRA_AUTH_TYPE extra.
         */
        fun start(activity: Activity, type: AuthType) {
            activity.startActivity(Intent(activity, AuthActivity::class.java).putExtra(EXTRA_AUTH_TYPE, type))
        }
    }
}
