/*
 * Hosts the profile registration flow as a separate activity. onCreate sets the layout and
 * inflates the register navigation graph with the shared graph included. It starts that graph with
 * a title, a tracking screen name and the user from the launching intent. startIfIncomplete
 * launches this activity for a result, but only for a user missing a gender or a birthday.
 * onRegistered, the OnRegisterListener callback, ends the flow with RESULT_OK.
 */
package sc.stamp.appmaker.template.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import compat.parcelableExtra
import databinding.ProfileRegisterActivityBinding
import graph.CommonNavGraph
import nav.ActivityDestinationChangedListener
import nav.DefaultDestinationChangedListener
import sc.stamp.appmaker.data.User
import sc.stamp.appmaker.template.R
import screen.TransitionType
import screen.overrideTransition
import screen.ukiOnCreate
import ui.navController

class ProfileRegisterActivity : AppCompatActivity(), ProfileRegisterFragment.OnRegisterListener {
    private lateinit var binding: ProfileRegisterActivityBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        this.ukiOnCreate()
        super.onCreate(savedInstanceState)
        binding = ProfileRegisterActivityBinding.inflate(layoutInflater, null, false).also { setContentView(it.root) }
        navController = navController()
        // The graph is inflated by hand so shared destinations can be added and start arguments
        // passed before it is set.
        val graph = navController.navInflater.inflate(R.navigation.navigation_register)
        val arguments = Bundle().also {
            it.putString("title",getString(R.string.navigation_profile_register))
            it.putString("tracking_screen","プロフィール編集")
            // Reads the same extra key that startIfIncomplete writes; the user becomes the "user"
            // argument of the start destination.
            it.putParcelable("user", intent.parcelableExtra<User>("sc.stamp.appmaker.template.intent_user"))
        }
        // Added before setGraph, so the graph handed to the controller already contains the shared
        // destinations.
        CommonNavGraph.include(graph, navController.navInflater)
        navController.setGraph(graph, arguments)
        navController.addOnDestinationChangedListener(ActivityDestinationChangedListener(this))
        navController.addOnDestinationChangedListener(DefaultDestinationChangedListener())
        setSupportActionBar(binding.toolbar)
        // The toolbar's navigation button goes through the back dispatcher, so it behaves like a
        // system back press.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Sets the animations used when this activity opens and closes.
        overrideTransition(TransitionType.OPEN, 2130772009, 2130772008)
        overrideTransition(TransitionType.CLOSE, 2130772008, 2130772012)
    }

    companion object {
        private const val DEFAULT_REQUEST_CODE = 0

        /** Asks for the gender and birthday when [user] lacks either. */
        fun startIfIncomplete(activity: Activity, user: User?) {
            // && binds tighter than ||, so this returns for a null user or for one with both
            // fields set. A user with a gender but a null birthday goes on to launch.
            if (user == null || user.gender != null && user.birthday != null) return
            val intent = Intent(activity, ProfileRegisterActivity::class.java).putExtra("sc.stamp.appmaker.template.intent_user", user)
            // The caller's onActivityResult receives request code 0.
            activity.startActivityForResult(intent, DEFAULT_REQUEST_CODE)
        }
    }

    /**
     * RESULT_OK is set before finish so the launching activity sees it.
     */
    override fun onRegistered() {
        setResult(Activity.RESULT_OK)
        finish()
    }

}
