/*
 * ViewModelProvider calls create once per view model it needs, since it keeps created instances in
 * the owner's store, and every call builds a new instance by reflection. create picks one public
 * constructor, asks argument for each parameter in declaration order, and invokes it. argument
 * reads AppConfig.configStore anew each time and hands out the factory's context, a handle built
 * from the extras, or a repository. The companion's two overloads decide which context the factory
 * holds.
 */
package viewmodel

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppConfig
import java.lang.ref.WeakReference
import sc.stamp.appmaker.data.source.AppRepository
import sc.stamp.appmaker.data.source.AppVersionRepository
import sc.stamp.appmaker.data.source.AuthRepository
import sc.stamp.appmaker.data.source.CardRepository
import sc.stamp.appmaker.data.source.CartBadgeRepository
import sc.stamp.appmaker.data.source.CheckinRepository
import sc.stamp.appmaker.data.source.ConfigRepository
import sc.stamp.appmaker.data.source.DeviceTokenRepository
import sc.stamp.appmaker.data.source.ECUserRepository
import sc.stamp.appmaker.data.source.HomeRepository
import sc.stamp.appmaker.data.source.MessageRepository
import sc.stamp.appmaker.data.source.NoveraRepository
import sc.stamp.appmaker.data.source.OrderRepository
import sc.stamp.appmaker.data.source.PointCardRepository
import sc.stamp.appmaker.data.source.PointTransactionRepository
import sc.stamp.appmaker.data.source.ScreenRepository
import sc.stamp.appmaker.data.source.ShopRepository
import sc.stamp.appmaker.data.source.ShopifyUserRepository
import sc.stamp.appmaker.data.source.SocialPlusRepository
import sc.stamp.appmaker.data.source.StampCardRepository
import sc.stamp.appmaker.data.source.StoresEcUserRepository
import sc.stamp.appmaker.data.source.TemplateAppMetaRepository
import sc.stamp.appmaker.data.source.UnreadMessagesRepository
import sc.stamp.appmaker.data.source.UserCouponRepository
import sc.stamp.appmaker.data.source.UserPromotionRepository
import sc.stamp.appmaker.data.source.UserRepository
import sc.stamp.appmaker.data.source.UserScriptRepository

/**
 * Builds the app's view models. Each constructor parameter is supplied by its type: a repository
 * from the current [app.di.RepositoryContainer], the context (plain or as a WeakReference) of the
 * screen that asks, or the [SavedStateHandle] of the request.
 */
class ViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Constructors with a DefaultConstructorMarker parameter are skipped, since argument has
        // no case for that type. Of the rest, the one with the most parameters wins, so with
        // (UserRepository) and (UserRepository, SavedStateHandle) the second is used; a tie goes
        // to whichever comes first in the unordered reflection array.
        val constructor = modelClass.constructors
            .filter { c -> c.parameterTypes.none { it.name == "kotlin.jvm.internal.DefaultConstructorMarker" } }
            .maxByOrNull { it.parameterCount }
            ?: throw IllegalArgumentException("${modelClass.name} has no public constructor")
        // All arguments are resolved before anything is constructed, so one unsupported parameter
        // type throws and no instance is made.
        val arguments = constructor.parameterTypes.map { argument(it, extras, modelClass) }
        // newInstance wraps an exception thrown in the view model's constructor in
        // InvocationTargetException.
        return modelClass.cast(constructor.newInstance(*arguments.toTypedArray()))!!
    }

    private fun argument(type: Class<*>, extras: CreationExtras, modelClass: Class<*>): Any {
        // Read on every call rather than held by the factory, so a view model gets the
        // repositories the config store holds when it is created.
        val repositories = AppConfig.configStore.dependencies
        // Matching is by exact Class equality: a parameter typed Application, or an interface a
        // repository implements, equals no case and reaches the else branch.
        return when (type) {
            // The context the factory was built with, either the fragment's requireContext()
            // result or the activity, held strongly by the view model.
            Context::class.java -> context
            // Type arguments are erased, so every WeakReference parameter, whatever its declared
            // element type, receives one wrapping this context.
            WeakReference::class.java -> WeakReference(context)
            // Needs the owner keys ViewModelProvider puts into extras for activities and
            // fragments; extras lacking them make createSavedStateHandle throw.
            SavedStateHandle::class.java -> extras.createSavedStateHandle()
            AppRepository::class.java -> repositories.getAppRepository()
            AppVersionRepository::class.java -> repositories.getAppVersionRepository()
            AuthRepository::class.java -> repositories.getAuthRepository()
            CardRepository::class.java -> repositories.getCardRepository()
            CartBadgeRepository::class.java -> repositories.getCartBadgeRepository()
            CheckinRepository::class.java -> repositories.getCheckinRepository()
            ConfigRepository::class.java -> repositories.getConfigRepository()
            DeviceTokenRepository::class.java -> repositories.getDeviceTokenRepository()
            ECUserRepository::class.java -> repositories.getEcUserRepository()
            HomeRepository::class.java -> repositories.getHomeRepository()
            MessageRepository::class.java -> repositories.getMessageRepository()
            NoveraRepository::class.java -> repositories.getNoveraRepository()
            OrderRepository::class.java -> repositories.getOrderRepository()
            PointCardRepository::class.java -> repositories.getPointCardRepository()
            PointTransactionRepository::class.java -> repositories.getPointTransactionRepository()
            ScreenRepository::class.java -> repositories.getScreenRepository()
            ShopRepository::class.java -> repositories.getShopRepository()
            ShopifyUserRepository::class.java -> repositories.getShopifyUserRepository()
            SocialPlusRepository::class.java -> repositories.getSocialPlusRepository()
            StampCardRepository::class.java -> repositories.getStampCardRepository()
            StoresEcUserRepository::class.java -> repositories.getStoresEcUserRepository()
            TemplateAppMetaRepository::class.java -> repositories.getTemplateAppMetaRepository()
            UnreadMessagesRepository::class.java -> repositories.getUnreadMessagesRepository()
            UserCouponRepository::class.java -> repositories.getUserCouponRepository()
            UserPromotionRepository::class.java -> repositories.getUserPromotionRepository()
            UserRepository::class.java -> repositories.getUserRepository()
            UserScriptRepository::class.java -> repositories.userScriptRepository
            else -> throw IllegalArgumentException("Cannot supply ${type.name} to ${modelClass.name}")
        }
    }

    companion object {
        /**
         * requireContext throws IllegalStateException while the fragment isn't attached.
         */
        fun create(fragment: Fragment): ViewModelFactory = ViewModelFactory(fragment.requireContext())

        fun create(activity: ComponentActivity): ViewModelFactory = ViewModelFactory(activity)
    }
}
