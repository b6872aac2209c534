/*
 * Builds and caches the repositories the app uses, each created on its first request through a
 * Kotlin lazy delegate and then reused for as long as the container lives. Remote repositories
 * wrap a data source around a Retrofit service. All of those Retrofit instances share one lazily
 * built OkHttpClient, and all but the user-script one point at apiBaseUrl() with GsonProvider's
 * Gson. Local repositories receive the container's Context instead. Configuration from
 * AppConfig.configStore is read when each lazy value is first built, not when the container is
 * constructed, so later config changes do not reach values already created.
 */
package app.di

import android.content.Context
import java.util.concurrent.TimeUnit
import json.GsonProvider
import network.ApiInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import sc.stamp.appmaker.data.source.AppRepository
import sc.stamp.appmaker.data.source.AppRepositoryImpl
import sc.stamp.appmaker.data.source.AppVersionRepository
import sc.stamp.appmaker.data.source.AppVersionRepositoryImpl
import sc.stamp.appmaker.data.source.AuthRepository
import sc.stamp.appmaker.data.source.AuthRepositoryImpl
import sc.stamp.appmaker.data.source.CardRepository
import sc.stamp.appmaker.data.source.CardRepositoryImpl
import sc.stamp.appmaker.data.source.CartBadgeRepository
import sc.stamp.appmaker.data.source.CheckinRepository
import sc.stamp.appmaker.data.source.CheckinRepositoryImpl
import sc.stamp.appmaker.data.source.ConfigRepository
import sc.stamp.appmaker.data.source.ConfigRepositoryImpl
import sc.stamp.appmaker.data.source.DeviceTokenRepository
import sc.stamp.appmaker.data.source.DeviceTokenRepositoryImpl
import sc.stamp.appmaker.data.source.ECUserRepository
import sc.stamp.appmaker.data.source.ECUserRepositoryImpl
import sc.stamp.appmaker.data.source.HomeRepository
import sc.stamp.appmaker.data.source.HomeRepositoryImpl
import sc.stamp.appmaker.data.source.MessageRepository
import sc.stamp.appmaker.data.source.MessageRepositoryImpl
import sc.stamp.appmaker.data.source.NoveraRepository
import sc.stamp.appmaker.data.source.NoveraRepositoryImpl
import sc.stamp.appmaker.data.source.OrderRepository
import sc.stamp.appmaker.data.source.OrderRepositoryImpl
import sc.stamp.appmaker.data.source.PointCardLocalDataSource
import sc.stamp.appmaker.data.source.PointCardRepository
import sc.stamp.appmaker.data.source.PointCardRepositoryImpl
import sc.stamp.appmaker.data.source.PointTransactionRepository
import sc.stamp.appmaker.data.source.PointTransactionRepositoryImpl
import sc.stamp.appmaker.data.source.ScreenRepository
import sc.stamp.appmaker.data.source.ScreenRepositoryImpl
import sc.stamp.appmaker.data.source.ShopRepository
import sc.stamp.appmaker.data.source.ShopRepositoryImpl
import sc.stamp.appmaker.data.source.ShopifyUserRepository
import sc.stamp.appmaker.data.source.ShopifyUserRepositoryImpl
import sc.stamp.appmaker.data.source.SocialPlusRepository
import sc.stamp.appmaker.data.source.SocialPlusRepositoryImpl
import sc.stamp.appmaker.data.source.StampCardRepository
import sc.stamp.appmaker.data.source.StampCardRepositoryImpl
import sc.stamp.appmaker.data.source.StoresEcUserRepository
import sc.stamp.appmaker.data.source.StoresEcUserRepositoryImpl
import sc.stamp.appmaker.data.source.TemplateAppMetaRepository
import sc.stamp.appmaker.data.source.TemplateAppMetaRepositoryImpl
import sc.stamp.appmaker.data.source.UnreadMessagesRepository
import sc.stamp.appmaker.data.source.UnreadMessagesRepositoryImpl
import sc.stamp.appmaker.data.source.UserCouponRepository
import sc.stamp.appmaker.data.source.UserCouponRepositoryImpl
import sc.stamp.appmaker.data.source.UserPromotionRepository
import sc.stamp.appmaker.data.source.UserPromotionRepositoryImpl
import sc.stamp.appmaker.data.source.UserRepository
import sc.stamp.appmaker.data.source.UserRepositoryImpl
import sc.stamp.appmaker.data.source.UserScriptRepository
import sc.stamp.appmaker.data.source.UserScriptRepositoryImpl
import sc.stamp.appmaker.data.source.local.AppVersionLocalDataSource
import sc.stamp.appmaker.data.source.local.AuthLocalDataSource
import sc.stamp.appmaker.data.source.local.AuthPrefsFacade
import sc.stamp.appmaker.data.source.local.TemplateAppMetaLocalDataSource
import sc.stamp.appmaker.data.source.local.UnreadMessagesBadgeLocalDataSource
import sc.stamp.appmaker.data.source.local.UserScriptLocalDataSource
import sc.stamp.appmaker.data.source.remote.AppApiService
import sc.stamp.appmaker.data.source.remote.AppRemoteDataSource
import sc.stamp.appmaker.data.source.remote.CardApiService
import sc.stamp.appmaker.data.source.remote.CardRemoteDataSource
import sc.stamp.appmaker.data.source.remote.CheckinApiService
import sc.stamp.appmaker.data.source.remote.CheckinRemoteDataSource
import sc.stamp.appmaker.data.source.remote.ConfigApiService
import sc.stamp.appmaker.data.source.remote.ConfigRemoteDataSource
import sc.stamp.appmaker.data.source.remote.DeviceTokenApiService
import sc.stamp.appmaker.data.source.remote.DeviceTokenRemoteDataSource
import sc.stamp.appmaker.data.source.remote.ECUserApiService
import sc.stamp.appmaker.data.source.remote.ECUserRemoteDataSource
import sc.stamp.appmaker.data.source.remote.HomeApiService
import sc.stamp.appmaker.data.source.remote.HomeRemoteDataSource
import sc.stamp.appmaker.data.source.remote.MessageApiService
import sc.stamp.appmaker.data.source.remote.MessageRemoteDataSource
import sc.stamp.appmaker.data.source.remote.NoveraApiService
import sc.stamp.appmaker.data.source.remote.NoveraRemoteDataSource
import sc.stamp.appmaker.data.source.remote.OrderApiService
import sc.stamp.appmaker.data.source.remote.OrderRemoteDataSource
import sc.stamp.appmaker.data.source.remote.PointTransactionApiService
import sc.stamp.appmaker.data.source.remote.PointTransactionRemoteDataSource
import sc.stamp.appmaker.data.source.remote.ScreenApiService
import sc.stamp.appmaker.data.source.remote.ScreenRemoteDataSource
import sc.stamp.appmaker.data.source.remote.ShopApiService
import sc.stamp.appmaker.data.source.remote.ShopRemoteDataSource
import sc.stamp.appmaker.data.source.remote.ShopifyJSApiService
import sc.stamp.appmaker.data.source.remote.ShopifyJSRemoteDataSource
import sc.stamp.appmaker.data.source.remote.ShopifyUserApiService
import sc.stamp.appmaker.data.source.remote.ShopifyUserRemoteDataSource
import sc.stamp.appmaker.data.source.remote.SocialPlusApiService
import sc.stamp.appmaker.data.source.remote.SocialPlusRemoteDataSource
import sc.stamp.appmaker.data.source.remote.StampCardApiService
import sc.stamp.appmaker.data.source.remote.StampCardRemoteDataSource
import sc.stamp.appmaker.data.source.remote.StoresEcUserApiService
import sc.stamp.appmaker.data.source.remote.StoresEcUserRemoteDataSource
import sc.stamp.appmaker.data.source.remote.UserApiService
import sc.stamp.appmaker.data.source.remote.UserCouponApiService
import sc.stamp.appmaker.data.source.remote.UserCouponRemoteDataSource
import sc.stamp.appmaker.data.source.remote.UserPromotionApiService
import sc.stamp.appmaker.data.source.remote.UserPromotionRemoteDataSource
import sc.stamp.appmaker.data.source.remote.UserRemoteDataSource

/**
 * Repository容器
 *
 * 使用 Lazy 屬性初始化
 */
class RepositoryContainer(private val context: Context) {

    // OkHttp Client
    private val getHttpClient by lazy {
        // Built once, when the first remote repository's initializer touches it, and then shared
        // by every Retrofit instance here, so they share one connection pool and interceptor
        // chain. The logging flag and interceptor list are read at that moment and then fixed for
        // this client. Config network interceptors run after the application ones, once per
        // network attempt, so on a redirect or retry they run again while ApiInterceptor and the
        // logger run once per call. If building throws, the lazy delegate caches nothing and the
        // next access tries again.
        OkHttpClient.Builder()
            .apply {
                // 超时设置（秒）
                connectTimeout(30, TimeUnit.SECONDS)
                // Both limits apply per socket operation, not per request. A connect must finish
                // within 30 seconds, and each read must return data within 30 seconds of the
                // previous one. A body arriving in chunks every 20 seconds therefore never times
                // out, however long the whole transfer takes. The write timeout and overall call
                // timeout are not set here and keep OkHttp's defaults.
                readTimeout(30, TimeUnit.SECONDS)
            }
            .addInterceptor(ApiInterceptor())
            .apply {
                // 添加 Logging 拦截器
                if (AppConfig.configStore.current().environment.loggingEnabled) {
                    // Application interceptors run in the order they are added, so this logger
                    // sits after ApiInterceptor. It sees each request as ApiInterceptor passes it
                    // on, and each response before ApiInterceptor gets it back. When the flag is
                    // false, the chain holds only ApiInterceptor plus the configured network
                    // interceptors.
                    val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
                    // At BODY level the logger records request and response lines, headers and
                    // full bodies for every call made through any repository here.
                    addInterceptor(logging)
                }
                // 配置中的拦截器作为网络拦截器加载
                AppConfig.configStore.current().network.interceptors.forEach { addNetworkInterceptor(it) }
            }
            .build()
    }

    // Screen Repository
    @get:JvmName("screenRepositoryLazy")
    private val screenRepository by lazy {
        // Most remote repositories below repeat this block: a fresh Retrofit with its own
        // GsonConverterFactory, the shared client, and the base URL from apiBaseUrl() evaluated at
        // this first access. If the base URL is malformed, or has a path not ending in "/",
        // Retrofit throws here. The lazy delegate then reruns this block on the next
        // getScreenRepository() call.
        ScreenRepositoryImpl(
            ScreenRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(ScreenApiService::class.java)
            )
        )
    }

    // Config Repository
    @get:JvmName("configRepositoryLazy")
    private val configRepository by lazy {
        // Same construction as the screen repository, with only the service interface and data
        // source class changed. A new remote repository needs this block with its own ApiService,
        // a private lazy property, and a public getter returning the interface type.
        ConfigRepositoryImpl(
            ConfigRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(ConfigApiService::class.java)
            )
        )
    }

    // ECUser Repository
    @get:JvmName("ecUserRepositoryLazy")
    private val ecUserRepository by lazy {
        // Built independently of the Shopify user and Stores EC user repositories further down.
        // Those two also take an auth local source; this one takes only its remote source.
        ECUserRepositoryImpl(
            ECUserRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(ECUserApiService::class.java)
            )
        )
    }

    // Auth Repository
    @get:JvmName("authRepositoryLazy")
    private val authRepository by lazy {
        // Purely local: an AuthLocalDataSource wrapping an AuthPrefsFacade built from the Context,
        // with no network client. Requesting this repository therefore never builds the
        // OkHttpClient. The user, Shopify user, Social+ and Stores EC user repositories each
        // construct their own AuthLocalDataSource and facade, so none of these objects are shared
        // between repositories.
        AuthRepositoryImpl(AuthLocalDataSource(AuthPrefsFacade(context)))
    }

    // User Repository
    @get:JvmName("userRepositoryLazy")
    private val userRepository: UserRepository by lazy {
        // Declared with the interface type, so the property is already a UserRepository. It pairs
        // a remote source with a separately built auth local source, passed in remote-then-local
        // order. The Social+ repository takes the same two kinds of source in the opposite order.
        UserRepositoryImpl(
            UserRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(UserApiService::class.java)
            ),
            AuthLocalDataSource(AuthPrefsFacade(context))
        )
    }

    // Template App Meta Repository
    @get:JvmName("templateAppMetaRepositoryLazy")
    private val templateAppMetaRepository: TemplateAppMetaRepository by lazy {
        // Local only; the Context passed in is the one given to the container and stays referenced
        // as long as the container does.
        TemplateAppMetaRepositoryImpl(TemplateAppMetaLocalDataSource(context))
    }

    // App Version Repository
    @get:JvmName("appVersionRepositoryLazy")
    private val appVersionRepository by lazy {
        // Local only, like the template meta repository, so no Retrofit or HTTP client work
        // happens when it is first requested.
        AppVersionRepositoryImpl(AppVersionLocalDataSource(context))
    }

    // Device Token Repository
    @get:JvmName("deviceTokenRepositoryLazy")
    private val deviceTokenRepository by lazy {
        // Device token calls go through the same shared client, so they get the same timeouts,
        // ApiInterceptor and configured network interceptors as every other API call.
        DeviceTokenRepositoryImpl(
            DeviceTokenRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(DeviceTokenApiService::class.java)
            )
        )
    }

    // Home Repository
    @get:JvmName("homeRepositoryLazy")
    private val homeRepository by lazy {
        // Each repository's Retrofit is built only when that repository is first requested. The
        // order in which callers first ask for repositories therefore decides when apiBaseUrl() is
        // read for each one.
        HomeRepositoryImpl(
            HomeRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(HomeApiService::class.java)
            )
        )
    }

    // Checkin Repository
    @get:JvmName("checkinRepositoryLazy")
    private val checkinRepository by lazy {
        CheckinRepositoryImpl(
            CheckinRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(CheckinApiService::class.java)
            )
        )
    }

    // Message Repository
    @get:JvmName("messageRepositoryLazy")
    private val messageRepository by lazy {
        // Separate from the unread messages repository further down, which talks to the user
        // service rather than the message service.
        MessageRepositoryImpl(
            MessageRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(MessageApiService::class.java)
            )
        )
    }

    // Card Repository
    @get:JvmName("cardRepositoryLazy")
    private val cardRepository by lazy {
        // Card service wiring. The point card repository is local-only, and the stamp card
        // repository uses its own stamp card service, so none of the three share a data source.
        CardRepositoryImpl(
            CardRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(CardApiService::class.java)
            )
        )
    }

    // Order Repository
    @get:JvmName("orderRepositoryLazy")
    private val orderRepository by lazy {
        // Standard remote construction against apiBaseUrl(); it shares no data source object with
        // the shop or app repositories built next.
        OrderRepositoryImpl(
            OrderRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(OrderApiService::class.java)
            )
        )
    }

    // Shop Repository
    @get:JvmName("shopRepositoryLazy")
    private val shopRepository by lazy {
        ShopRepositoryImpl(
            ShopRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(ShopApiService::class.java)
            )
        )
    }

    // App Repository
    @get:JvmName("appRepositoryLazy")
    private val appRepository by lazy {
        AppRepositoryImpl(
            AppRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(AppApiService::class.java)
            )
        )
    }

    // Point Card Repository
    @get:JvmName("pointCardRepositoryLazy")
    private val pointCardRepository: PointCardRepository by lazy {
        // Local only, built from the Context. Declared with its interface type, so its getter
        // returns the property without widening.
        PointCardRepositoryImpl(PointCardLocalDataSource(context))
    }

    // Cart Badge Repository
    @get:JvmName("cartBadgeRepositoryLazy")
    private val cartBadgeRepository: CartBadgeRepository by lazy {
        // Not constructed by the container. On first access it caches whatever
        // CartBadgeRepository.getInstance() returns, so any state that repository holds is managed
        // by that class, not here.
        CartBadgeRepository.getInstance()
    }

    // User Script Repository
    @get:JvmName("userScriptRepositoryLazy")
    val userScriptRepository: UserScriptRepository by lazy {
        // This is the only service aimed at shopifyStoreUrl instead of apiBaseUrl. It is also the
        // only one using the scalars converter instead of Gson, so its responses do not go through
        // GsonProvider's Gson.
        UserScriptRepositoryImpl(
            UserScriptLocalDataSource(context),
            ShopifyJSRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.shopifyStoreUrl.toString())
                    .client(getHttpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(ShopifyJSApiService::class.java)
            )
        )
    }

    // Stamp Card Repository
    @get:JvmName("stampCardRepositoryLazy")
    private val stampCardRepository by lazy {
        // Stamp card calls use the Gson converter and apiBaseUrl(), unlike the user-script
        // repository above, which uses a different host and converter.
        StampCardRepositoryImpl(
            StampCardRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(StampCardApiService::class.java)
            )
        )
    }

    // Shopify User Repository
    @get:JvmName("shopifyUserRepositoryLazy")
    private val shopifyUserRepository by lazy {
        // Pairs its remote source with a freshly built AuthLocalDataSource, in the same
        // remote-then-local order as the user repository.
        ShopifyUserRepositoryImpl(
            ShopifyUserRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(ShopifyUserApiService::class.java)
            ),
            AuthLocalDataSource(AuthPrefsFacade(context))
        )
    }

    // Social+ Repository
    @get:JvmName("socialPlusRepositoryLazy")
    private val socialPlusRepository by lazy {
        // Arguments go local first, then remote: the reverse of the user, Shopify user and Stores
        // EC user repositories. Any change to this constructor call must keep to
        // SocialPlusRepositoryImpl's own parameter order.
        SocialPlusRepositoryImpl(
            AuthLocalDataSource(AuthPrefsFacade(context)),
            SocialPlusRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(SocialPlusApiService::class.java)
            )
        )
    }

    // Stores EC User Repository
    @get:JvmName("storesEcUserRepositoryLazy")
    private val storesEcUserRepository by lazy {
        // Same shape as the Shopify user repository: a remote source first, then its own
        // AuthLocalDataSource and facade.
        StoresEcUserRepositoryImpl(
            StoresEcUserRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(StoresEcUserApiService::class.java)
            ),
            AuthLocalDataSource(AuthPrefsFacade(context))
        )
    }

    // Point Transaction Repository
    @get:JvmName("pointTransactionRepositoryLazy")
    private val pointTransactionRepository by lazy {
        // Standard remote wiring; its Retrofit is independent of the point card repository, which
        // uses no network at all.
        PointTransactionRepositoryImpl(
            PointTransactionRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(PointTransactionApiService::class.java)
            )
        )
    }

    // User Coupon Repository
    @get:JvmName("userCouponRepositoryLazy")
    private val userCouponRepository by lazy {
        // Coupon calls share the client and base URL of every other API service here, so changes
        // to ApiInterceptor or the config interceptors affect them too.
        UserCouponRepositoryImpl(
            UserCouponRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(UserCouponApiService::class.java)
            )
        )
    }

    // User Promotion Repository
    @get:JvmName("userPromotionRepositoryLazy")
    private val userPromotionRepository by lazy {
        UserPromotionRepositoryImpl(
            UserPromotionRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(UserPromotionApiService::class.java)
            )
        )
    }

    // Novera Repository
    @get:JvmName("noveraRepositoryLazy")
    private val noveraRepository by lazy {
        // Standard remote wiring; like the others, its first access also builds the shared client
        // if no remote repository has done so yet.
        NoveraRepositoryImpl(
            NoveraRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(NoveraApiService::class.java)
            )
        )
    }

    // Client Config Repository
    private val clientConfig by lazy { ClientConfigFactory.instance }

    // Unread Messages Repository
    @get:JvmName("unreadMessagesRepositoryLazy")
    private val unreadMessagesRepository by lazy {
        // Creates a second UserRemoteDataSource with its own Retrofit for UserApiService, separate
        // from the one inside the user repository. It pairs this with a badge local source that,
        // unlike the other local sources, takes no Context.
        UnreadMessagesRepositoryImpl(
            UnreadMessagesBadgeLocalDataSource(),
            UserRemoteDataSource(
                Retrofit.Builder()
                    .baseUrl(AppConfig.configStore.current().environment.endpoints.apiBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getInstance().getGson()))
                    .client(getHttpClient)
                    .build()
                    .create(UserApiService::class.java)
            )
        )
    }

    // Getter 方法
    fun getScreenRepository(): ScreenRepository = screenRepository

    /**
     * Each getter runs its lazy initializer on the first call, so that call may build the HTTP
     * client and a Retrofit instance on the caller's thread. Later calls return the cached object.
     * The default lazy mode is synchronized, so concurrent first calls still yield one instance.
     */
    fun getConfigRepository(): ConfigRepository = configRepository

    /**
     * Returns the interface type, so callers never see ECUserRepositoryImpl and the implementation
     * can change behind it.
     */
    fun getEcUserRepository(): ECUserRepository = ecUserRepository

    /**
     * First call builds only local objects, never the HTTP client.
     */
    fun getAuthRepository(): AuthRepository = authRepository

    fun getAppVersionRepository(): AppVersionRepository = appVersionRepository

    fun getDeviceTokenRepository(): DeviceTokenRepository = deviceTokenRepository

    fun getHomeRepository(): HomeRepository = homeRepository

    fun getCheckinRepository(): CheckinRepository = checkinRepository

    fun getMessageRepository(): MessageRepository = messageRepository

    fun getCardRepository(): CardRepository = cardRepository

    fun getOrderRepository(): OrderRepository = orderRepository

    fun getShopRepository(): ShopRepository = shopRepository

    /**
     * The app repository's data source is built from AppApiService, which is distinct from the
     * template meta and app version repositories, both local.
     */
    fun getAppRepository(): AppRepository = appRepository

    fun getStampCardRepository(): StampCardRepository = stampCardRepository

    fun getShopifyUserRepository(): ShopifyUserRepository = shopifyUserRepository

    /**
     * Returns the repository whose constructor takes the auth source first; see its property for
     * the argument order.
     */
    fun getSocialPlusRepository(): SocialPlusRepository = socialPlusRepository

    fun getStoresEcUserRepository(): StoresEcUserRepository = storesEcUserRepository

    fun getPointTransactionRepository(): PointTransactionRepository = pointTransactionRepository

    fun getUserCouponRepository(): UserCouponRepository = userCouponRepository

    fun getUserPromotionRepository(): UserPromotionRepository = userPromotionRepository

    fun getNoveraRepository(): NoveraRepository = noveraRepository

    /**
     * The first call builds the shared OkHttpClient if no other remote repository has done so yet.
     */
    fun getUnreadMessagesRepository(): UnreadMessagesRepository = unreadMessagesRepository

    /**
     * Returns the reference obtained from getInstance() on this getter's first call; later calls
     * do not call getInstance() again.
     */
    fun getCartBadgeRepository(): CartBadgeRepository = cartBadgeRepository

    fun getPointCardRepository(): PointCardRepository = pointCardRepository

    fun getTemplateAppMetaRepository(): TemplateAppMetaRepository = templateAppMetaRepository

    /**
     * The property is already typed as UserRepository, so this only exposes it.
     */
    fun getUserRepository(): UserRepository = userRepository

    /**
     * Returns the same instance as reading the public userScriptRepository property directly. The
     * JvmName on that property's getter keeps it from clashing with this function's JVM signature,
     * getUserScriptRepository().
     */
    fun getUserScriptRepository(): UserScriptRepository = userScriptRepository

}
