/*
 * Hosts the template app's main screen, with its toolbar, bottom navigation host and badges, all
 * driven by TemplateViewModel's live data. onCreate wires things in order: splash screen, forced
 * light mode, notification channel and permission requests, toolbar, back and keyboard handling,
 * observers, location permission, then collection of itemsState. Intents carry deep links and
 * notification URLs, which go to the view model or to WebActivity. navControllerData,
 * bottomNavItems and selectedNavItem hold the state shared by back handling, up navigation and
 * destination changes. The Navigator companion restarts the activity in a fresh task, optionally
 * on a given tab.
 */
package sc.stamp.appmaker.template.ui

import actions.CaseCallback
import app.error.MultiCaseCallback
import actions.ScreenCallback
import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import callbacks.IndexedCallback
import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import common.KeyboardListener
import common.LifecycleListener
import common.Url
import app.di.AppConfig
import content.ContentCallback
import contract.ContentContract
import contract.PermissionContract
import databinding.TemplateActivityBinding
import handlers.ActionCallback
import handlers.PermissionCallback
import handlers.ViewCallback
import helpers.createViewModelFactory
import helpers.findItemType
import home.DeepLinkHandler
import home.MenuClickListener
import home.MessageCallback
import home.StateCallback
import home.WebPage
import icons.IconTarget
import keyboard.KeyboardCallback
import kotlinx.coroutines.launch
import location.PermissionResultCallback
import logging.Logger
import app.home.HomeCallback
import refresh.RefreshCallback
import results.ActivityCallback
import sc.stamp.appmaker.data.Badge
import sc.stamp.appmaker.data.NotificationMessageData
import sc.stamp.appmaker.data.UniversalNavigationItem
import sc.stamp.appmaker.data.type.AppItemType
import sc.stamp.appmaker.template.R
import sc.stamp.appmaker.template.ui.web.WebActivity
import sc.stamp.appmaker.template.ui.web.WebFragment
import shop.map.ui.ShopActionHandler
import shop.map.ui.ShopEventHandler
import util.ActivityTransitions
import util.BottomNavItem
import util.LiveDataObserver
import permissions.MultiPermissionContract
import util.ShopifyDomainUrl
import util.ThemeUtils
import util.TransitionType
import kotlin.math.roundToInt

class TemplateActivity : AppCompatActivity(), NavController.OnDestinationChangedListener,
    WebFragment.OnTitleChangedListener {
    lateinit var binding: TemplateActivityBinding

    val viewModel by viewModels<TemplateViewModel> { createViewModelFactory(this) }
    /**
     * Holds the app bar's own outline provider, captured in onCreate, so onDestinationChanged can
     * put it back after the contact screen clears it.
     */
    var outlineProvider: ViewOutlineProvider? = null

    /**
     * Stays null until a NavController is posted. While it is null, deep links are ignored and up
     * navigation returns false.
     */
    val navControllerData: MutableLiveData<NavController?> = MutableLiveData<NavController?>()

    /**
     * Lets onResume run the full refresh once and only refresh messages on later resumes.
     */
    var firstResume = true

    /** Whether the member was logged in when the shell was built; a login since rebuilds it. */
    val startedLoggedIn = AppConfig.configStore.session.isLoggedIn

    override fun onTitleChanged(fragment: WebFragment, title: String) {
        // Keeps any title already set. A web page's title is used only while pageTitle is null.
        viewModel.pageTitle.value = viewModel.pageTitle.value ?: title
    }

    val bottomNavItems: ArrayList<BottomNavItem> = arrayListOf()
    val selectedNavItem = MutableLiveData<BottomNavItem?>(null)
    /**
     * Created disabled, so back is not intercepted until something enables it. When it runs, it
     * selects the bottom nav item at defaultIndex (0), or does nothing if there are no items.
     */
    val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                val item = bottomNavItems.getOrNull(defaultIndex) ?: return
                binding.bottomNav.selectedItemId = item.id
            }
        }

    /**
     * The result launchers are created as property initializers, which register them before the
     * activity starts, as the Activity Result API requires.
     */
    val codeReaderLauncher =
        registerForActivityResult(
            ContentContract(),
            ContentCallback(this)
        )

    val cameraPermissionLauncher =
        registerForActivityResult(
            PermissionContract(),
            ActivityCallback(1, this)
        )

    val locationPermissionLauncher =
        registerForActivityResult(
            PermissionContract(),
            PermissionResultCallback()
        )

    val notificationPermissionLauncher =
        registerForActivityResult(
            MultiPermissionContract(),
            activityResultRegistry,
            PermissionCallback()
        )

    /**
     * One badge drawable, created on first use and shared by every toolbar item that shows the
     * unread badge.
     */
    val badgeViewLazy = lazy {
        BadgeDrawable.create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        ActivityTransitions.setup(this)
        super.onCreate(savedInstanceState)

        // Light mode is forced, but setDefaultNightMode is only called when the mode differs,
        // because changing it can recreate activities.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        binding =
            TemplateActivityBinding.inflate(layoutInflater)
                .also {
                    it.viewModel = viewModel
                    it.activity = this
                    setContentView(it.root)
                }

        val notificationManager: NotificationManager? =
            ContextCompat.getSystemService(this, NotificationManager::class.java)
        val notificationChannel = NotificationChannel(
            getString(R.string.message_channel_id),
            getString(R.string.bar_code),
            NotificationManager.IMPORTANCE_DEFAULT
        )

        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.WHITE
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        // Creating a channel whose ID already exists does not add a second channel, so this can
        // run on every launch.
        notificationManager?.createNotificationChannel(notificationChannel)

        if (AppConfig.configStore.session.isLoggedIn) {
            // Below Android 13 there is no runtime notification permission, so only the stored
            // permission state is loaded. From 13 on, POST_NOTIFICATIONS is requested only while
            // notifications are disabled.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val model = viewModel
                model.viewModelScope.launch {
                    model.loadPermissionState()
                }
            } else {
                val model = viewModel
                model.viewModelScope.launch {
                    model.requestNotifications()
                }
                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    notificationPermissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                }
            }
        }

        setSupportActionBar(binding.toolbar)

        outlineProvider = binding.appBarLayout.outlineProvider
        onBackPressedDispatcher.addCallback(backPressedCallback)

        val onKeyboardChange = KeyboardCallback(4, this)
        // The keyboard listener hangs on the root view's layout observer. The lifecycle listener
        // is registered only when that observer was found.
        val keyboardListener = findViewById<View>(android.R.id.content)
            ?.rootView
            ?.viewTreeObserver
            ?.let { observer ->
                KeyboardListener(this, onKeyboardChange)
                    .also {
                        observer.addOnGlobalLayoutListener(it)
                    }
            }

        if (keyboardListener != null) {
            application.registerActivityLifecycleCallbacks(LifecycleListener(this, keyboardListener))
        }

        viewModel
            .launchUrl
            .observe(
                this,
                RefreshCallback(3, this)
            )

        LiveDataObserver.observeEvent(
            viewModel.launchDeepLink,
            this,
            DeepLinkHandler(this)
        )

        LiveDataObserver.observeEvent(
            viewModel.launchBrowser,
            this,
            IndexedCallback(10, this)
        )

        LiveDataObserver.observeEvent(
            viewModel.launchGoogleMap,
            this,
            ScreenCallback(8, this)
        )

        LiveDataObserver.observeEvent(
            viewModel.openContacts,
            this,
            ShopActionHandler(4, this)
        )

        LiveDataObserver.observeEvent(
            viewModel.scanBarcode,
            this,
            StateCallback(this)
        )

        LiveDataObserver.observeEvent(
            viewModel.openGallery,
            this,
            ShopEventHandler(4, this)
        )

        viewModel
            .toolbarItems
            .observe(
                this,
                MessageCallback(this, 1)
            )

        viewModel
            .isHome
            .observe(
                this,
                Observer<Boolean> { supportActionBar?.setDisplayHomeAsUpEnabled(!it) }
            )

        viewModel
            .pageTitle
            .observe(
                this,
                Observer<String?> { supportActionBar?.title = it }
            )

        LiveDataObserver.observeEvent(
            viewModel.onScreenChange,
            this,
            ActionCallback(5, this)
        )

        viewModel
            .isBackEnabled
            .observe(
                this,
                ViewCallback(8, this)
            )

        viewModel
            .shopifyLinksEnabled
            .observe(
                this,
                HomeCallback(5, this)::invoke
            )

        viewModel
            .navItems
            .observe(
                this,
                CaseCallback(5, this)
            )

        viewModel
            .unreadBadge
            .observe(
                this,
                MultiCaseCallback(9, this)::invoke
            )

        val permissions = AppConfig.permissions()
        val permissionLauncher = locationPermissionLauncher
        // The location request needs Google Play services. If they are unavailable, the platform's
        // error dialog for that status is shown instead of the request.
        if (!permissions.isLocationGranted()) {
            val availability = GoogleApiAvailability.getInstance()
            val status = availability.isGooglePlayServicesAvailable(this)
            if (status == ConnectionResult.SUCCESS) {
                Logger.debug("Request location permission")
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                availability.getErrorDialog(this, status, 22200)?.show()
            }
        }

        AppConfig.preferences().purgeShopifyMigrationToken()

        // Checks for the key, not its value. startWithTab always puts this extra, even as null, so
        // every start through Navigator gets the no-animation open and close transitions.
        val startFromNotif = intent.extras?.keySet()
            ?.contains("sc.stamp.appmaker.template.intent_default_bottom_nav_index")

        if (startFromNotif == true) {
            ActivityTransitions.applyTransition(
                this,
                TransitionType.OPEN,
                R.anim.no_animation,
                R.anim.no_animation
            )
            ActivityTransitions.applyTransition(
                this,
                TransitionType.CLOSE,
                R.anim.no_animation,
                R.anim.no_animation
            )
        }

        val intent = intent

        // Runs only on a fresh creation, so a recreated activity, for example after rotation, does
        // not open the notification's page a second time.
        if (savedInstanceState == null) {
            intent
                .handleNotificationIntent()
        }

        // itemsState is collected for as long as the lifecycle scope lives, and each emission goes
        // through ItemsStateCollector.
        lifecycleScope.launch {
            viewModel
                .itemsState
                .collect(ItemsStateCollector(this@TemplateActivity)
                )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent == null) {
            return
        }

        val intent_ = intent

        // A new intent may carry both a deep link and a notification URL. The deep link is handled
        // first, then the notification page is opened.
        intent_
            .handleDeepLink()

        intent_
            .handleNotificationIntent()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The menu is rebuilt from the current toolbar items and unread badge, and returning true
        // keeps it shown. With no items, any existing entries are removed.
        val items = viewModel.toolbarItems.value ?: emptyList()

        val badge = viewModel.unreadBadge.value

        menu.populateMenu(items, badge)

        return true
    }

    override fun onResume() {
        super.onResume()
        // If the login state changed since creation, the activity restarts in a new task with no
        // tab, and the rest of onResume is skipped.
        if (startedLoggedIn != AppConfig.configStore.session.isLoggedIn) return startWithTab(this, null)

        if (firstResume) {
            firstResume = false

            val model = viewModel
            model.viewModelScope.launch {
                model
                    .onResumeRefresh()
            }
        } else {
            refreshMessages()
        }
    }

    /**
     * When the current page is a WebPage that has a URL and is not ready, up goes back in the web
     * view's history and returns false. In every other case the NavController navigates up.
     * Without a NavController the result is false.
     * Past the web history, up on another tab's root selects the first tab, as back does.
     */
    override fun onSupportNavigateUp(): Boolean {
        // Only a WebPage with a URL that is not ready counts here. For any other page webView is
        // null, so the back callback path is taken whenever it is enabled.
        val webView = (getCurrentFragment() as? WebPage)?.takeIf { it.url() != null && !it.isReady }?.webView()
        if (backPressedCallback.isEnabled && webView?.canGoBack() != true) {
            backPressedCallback.handleOnBackPressed()
            return true
        }
        val delegate = getCurrentFragment() as? WebPage

        val chain =
            if (delegate?.url() == null) {
                false
            } else {
                true
            }

        // Falls through to navigateUp unless the current fragment is a WebPage with a non-null URL
        // that is not ready.
        val exhaust = delegate?.takeIf {
            chain
        }?.takeIf {
            !it.isReady
        }
            ?: let {
                return navControllerData.value?.navigateUp() ?: false
            }

        val view1 = exhaust.webView() ?: return navControllerData.value?.navigateUp() ?: false

        // Going back inside the web view returns false even though a step back was taken.
        return if (view1.canGoBack()) {
            view1.goBack()
            false
        } else {
            navControllerData.value?.navigateUp() ?: false
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // True only when the selected bottom nav item's destinationId equals the new destination.
        // With no selected item it is false.
        viewModel
            .isCurrentBottomItem
            .value =
            selectedNavItem
                .value
                ?.let {
                    it.destinationId == destination.id
                } ?: false

        viewModel
            .pageTitle
            .value =
            arguments?.getString("title", "") ?: ""

        // These four destinations count as home, and the up arrow is hidden on them through the
        // isHome observer.
        viewModel
            .isHome
            .value = listOf(
            R.id.nav_home,
            R.id.nav_all_orders,
            R.id.nav_current_orders,
            R.id.nav_completed_orders
        )
            .contains(destination.id)

        // On the contact screen the app bar's outline provider is cleared, which removes its
        // shadow. Every other destination restores the captured provider.
        val currentDestination =
            if (destination.id == R.id.nav_contact) {
                null
            } else {
                outlineProvider
            }

            binding.appBarLayout.outlineProvider = currentDestination

        if (arguments != null) {
            AppConfig
                .tracker()
                .trackScreen(arguments)
        }

        // atRoot is true only on the graph's start destination, even if another home destination
        // is showing.
        viewModel
            .atRoot
            .value =
            destination ==
                    controller.graph.findStartDestination()
    }

    /**
     * Deep links are handed to the view model only when a NavController exists, the intent's
     * scheme equals the configured base scheme, the member is logged in and the intent has a data
     * string.
     */
    internal fun Intent.handleDeepLink() {
        if (null == navControllerData.value) {
            return
        }

        val scheme = data?.scheme

        if (scheme == AppConfig.configStore.current().base.scheme && AppConfig.configStore.session.isLoggedIn) {
            val link = dataString
            if (link != null) {
                val model = viewModel
                val uri = Uri.parse(link)
                model.viewModelScope.launch {
                    model.handleDeepLink(uri)
                }
            }
        }
    }

    /**
     * The URL opens in a separate WebActivity with null title and tracking screen extras. Intents
     * whose message URL is empty are ignored.
     */
    internal fun Intent.handleNotificationIntent() {
        val message = NotificationMessageData.from(this)
        if (message.isEmptyUrl()) {
            return
        }

        val url = message.url
        val webIntent = Intent(this@TemplateActivity, WebActivity::class.java)
        webIntent.putExtra("sc.stamp.appmaker.template.intent_url", url)
        webIntent.putExtra("sc.stamp.appmaker.template.intent_title", null as String?)
        webIntent.putExtra("sc.stamp.appmaker.template.intent_tracking_screen", null as String?)
        startActivity(webIntent)
    }

    /**
     * The badge is hidden first and shown only for a positive number. Dot clears the number, and
     * Text shows it, up to three characters.
     */
    fun BadgeDrawable.updateBadge(badge: Badge?, context: Context) {
        isVisible = false

        badge?.let {
            val currentValue = it.number

            maxCharacterCount = 3

            if (currentValue > 0) {
                isVisible = true
                when (it.badgeType) {
                    Badge.BadgeType.Dot -> {
                        clearNumber()
                        horizontalOffset = 0
                    }

                    Badge.BadgeType.Text -> {
                        number = currentValue

                        // The offset grows 6 sp per digit past the first, capped at three digits.
                        // For 42: (2 − 1) × 6 = 6 sp, which at density 2 and font scale 1 rounds
                        // to 12 px. 1500 counts as three digits, giving 12 sp.
                        val width1 =
                            ((currentValue
                                .toString()
                                .length.coerceIn(1, 3) - 1) * 6f).sp

                        check(width1.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
                        val density = context.resources.displayMetrics.density
                        val fontScale = context.resources.configuration.fontScale

                        horizontalOffset = (width1.value * density * fontScale).roundToInt()
                    }

                    else -> {}
                }
            } else {
                isVisible = false
            }
        } ?: { isVisible = false }

        badgeGravity = BadgeDrawable.TOP_END

        backgroundColor = ThemeUtils.resolveColor(this@TemplateActivity, R.attr.grey)
    }

    /**
     * Returns the first child fragment of the nav host, or null when the host is missing or has no
     * children.
     */
    fun getCurrentFragment(): Fragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment

        return navHostFragment
            ?.childFragmentManager
            ?.fragments
            ?.getOrNull(0)
    }

    // Whether a toolbar link should carry the unread badge
    fun isBadgeLink(link: String?): Boolean {
        // When Shopify links are enabled, only a valid Shopify URL qualifies, whatever
        // isBackEnabled is. Otherwise isBackEnabled must be true and the link must be a valid,
        // supported Url. A null link is checked as an empty string.
        if (viewModel.shopifyLinksEnabled.value == true) {
            val shopifyUrl = ShopifyDomainUrl(link ?: "")
            return shopifyUrl.isValid && ShopifyDomainUrl.isShopifyUrl(shopifyUrl.url)
        }

        if (viewModel.isBackEnabled.value != true) {
            return false
        }

        val url = Url(link ?: "")
        return url.isValid && Url.isSupported(url.url)
    }

    fun Menu?.populateMenu(items: List<UniversalNavigationItem>, unreadBadge: Badge?) {
        if (this == null) {
            return
        }

        // Existing entries are reused by position and missing ones are added with ID and order
        // equal to the index. For example, three items on a menu of one reuse item 0 and add IDs 1
        // and 2.
        items.forEachIndexed { index, item ->
            val fromAction =
                if (index in 0 until size()) {
                    getItem(index)
                } else {
                    null
                }

            val menuItem = fromAction ?: add(
                Menu.NONE,
                index,
                index,
                null
            )

            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // The placeholder icon shows until Glide loads the real icon into the item through
            // IconTarget.
            menuItem.setIcon(R.drawable.icon_placeholder)
            menuItem.setOnMenuItemClickListener(MenuClickListener(item, this@TemplateActivity))

            val requestManager = Glide.with(this@TemplateActivity)
            val request =
                if (item.iconUrl != null) {
                    requestManager.load(item.iconUrl)
                } else {
                    // An item must have either an icon URL or an icon resource ID. With neither,
                    // building the menu throws.
                    if (item.iconResourceId == null) {
                        throw RuntimeException("No resource found for menu item")
                    }
                    requestManager.load(item.iconResourceId)
                }

            request.into(
                IconTarget(
                    ThemeUtils.toolbarIconColor(this@TemplateActivity),
                    menuItem
                )
            )

            // Only web view items whose link passes isBadgeLink get the shared badge drawable,
            // attached to the toolbar at that item's ID.
            if (
                item.type == UniversalNavigationItem.Type.WebView &&
                isBadgeLink(item.link)
            ) {
                badgeViewLazy.value
                    .updateBadge(unreadBadge, this@TemplateActivity)

                BadgeUtils.attachBadgeDrawable(
                    badgeViewLazy.value,
                    binding.toolbar,
                    menuItem.itemId
                )
            }
        }

        // Extra entries left from a longer earlier list are removed from the end. For example,
        // four entries and two items remove IDs 3 and then 2.
        while (size() > items.size) {
            // Remove last menu item if size is not matched.
            if (size() > 0) {
                // Find last item to remove properly with its ID.
                getItem(size() - 1)
                    ?.let {
                        removeItem(it.itemId)
                    }
                    ?: throw IndexOutOfBoundsException()
            }
        }
    }

    /**
     * Messages reload only for a logged-in member whose bottom nav has a MESSAGE item. onResume
     * uses this on every resume after the first.
     */
    fun refreshMessages() {
        if (
            AppConfig
                .configStore.session
                .isLoggedIn &&
            bottomNavItems.findItemType(
                AppItemType.MESSAGE
            ) != null
        ) {
            viewModel.loadMessages()
        }
    }

    companion object Navigator {
        /**
         * Index of the bottom nav item that back selects, used by backPressedCallback.
         */
        private const val defaultIndex = 0

        /**
         * When started from a notification, the tab comes from the stored selected bottom nav menu
         * ID. Otherwise no tab is passed.
         */
        fun startWithOptionalTab(activity: Activity, fromNotification: Boolean) {
            startWithTab(
                activity,
                if (fromNotification) {
                    AppConfig.preferences().getSelectedBottomNavigationViewMenuId()
                } else {
                    null
                }
            )
        }

        fun startWithTab(activity: Activity, navHostFragmentId: Int?) {
            val intent = Intent(activity, TemplateActivity::class.java)
            // CLEAR_TASK together with NEW_TASK replaces the whole task with a fresh
            // TemplateActivity, so no earlier screens stay behind it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

            intent.putExtra("sc.stamp.appmaker.template.intent_default_bottom_nav_index", navHostFragmentId)

            activity.startActivity(intent)
            // Both animation resources are 0, so no transition animation plays for the restart.
            ActivityTransitions.overrideTransition(activity, 0, 0)
        }
    }
}
