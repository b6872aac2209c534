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
        val constructor = modelClass.constructors
            .filter { c -> c.parameterTypes.none { it.name == "kotlin.jvm.internal.DefaultConstructorMarker" } }
            .maxByOrNull { it.parameterCount }
            ?: throw IllegalArgumentException("${modelClass.name} has no public constructor")
        val arguments = constructor.parameterTypes.map { argument(it, extras, modelClass) }
        return modelClass.cast(constructor.newInstance(*arguments.toTypedArray()))!!
    }

    private fun argument(type: Class<*>, extras: CreationExtras, modelClass: Class<*>): Any {
        val repositories = AppConfig.configStore.dependencies
        return when (type) {
            Context::class.java -> context
            WeakReference::class.java -> WeakReference(context)
            SavedStateHandle::class.java -> extras.createSavedStateHandle()
            AppRepository::class.java -> repositories.appRepository
            AppVersionRepository::class.java -> repositories.appVersionRepository
            AuthRepository::class.java -> repositories.authRepository
            CardRepository::class.java -> repositories.cardRepository
            CartBadgeRepository::class.java -> repositories.cartBadgeRepository
            CheckinRepository::class.java -> repositories.checkinRepository
            ConfigRepository::class.java -> repositories.configRepository
            DeviceTokenRepository::class.java -> repositories.deviceTokenRepository
            ECUserRepository::class.java -> repositories.ecUserRepository
            HomeRepository::class.java -> repositories.homeRepository
            MessageRepository::class.java -> repositories.messageRepository
            NoveraRepository::class.java -> repositories.noveraRepository
            OrderRepository::class.java -> repositories.orderRepository
            PointCardRepository::class.java -> repositories.pointCardRepository
            PointTransactionRepository::class.java -> repositories.pointTransactionRepository
            ScreenRepository::class.java -> repositories.screenRepository
            ShopRepository::class.java -> repositories.shopRepository
            ShopifyUserRepository::class.java -> repositories.shopifyUserRepository
            SocialPlusRepository::class.java -> repositories.socialPlusRepository
            StampCardRepository::class.java -> repositories.stampCardRepository
            StoresEcUserRepository::class.java -> repositories.storesEcUserRepository
            TemplateAppMetaRepository::class.java -> repositories.templateAppMetaRepository
            UnreadMessagesRepository::class.java -> repositories.unreadMessagesRepository
            UserCouponRepository::class.java -> repositories.userCouponRepository
            UserPromotionRepository::class.java -> repositories.userPromotionRepository
            UserRepository::class.java -> repositories.userRepository
            UserScriptRepository::class.java -> repositories.userScriptRepository
            else -> throw IllegalArgumentException("Cannot supply ${type.name} to ${modelClass.name}")
        }
    }

    companion object {
        fun create(fragment: Fragment): ViewModelFactory = ViewModelFactory(fragment.requireContext())

        fun create(activity: ComponentActivity): ViewModelFactory = ViewModelFactory(activity)
    }
}
