/*
 * Drives a shop web view through one of three state machines (shopping, registration or login),
 * and each init*StateMachine call leaves only the one it builds set. Page scripts store form
 * fields through onAccountFormSent. A machine's RequestStampsAccessToken side effect then reads
 * those fields, creates a shop user, updates that user's profile, and either posts
 * stampsAccessTokenFetchedEvent or sends a failure event back to the active machine. Three loading
 * flags are merged into isLoading, and the LiveData Event fields carry navigation signals to the
 * view.
 */
package account.shopify

import android.webkit.JavascriptInterface
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.di.AppConfig
import java.util.Date
import kotlinx.coroutines.launch
import logging.Logger
import sc.stamp.appmaker.data.User
import sc.stamp.appmaker.data.parameter.UpdateUserParameters
import sc.stamp.appmaker.data.source.AuthRepository
import sc.stamp.appmaker.data.source.CartBadgeRepository
import sc.stamp.appmaker.data.source.PointCardRepository
import sc.stamp.appmaker.data.source.ShopifyUserRepository
import sc.stamp.appmaker.data.source.SocialPlusRepository
import sc.stamp.appmaker.data.source.UserRepository
import sc.stamp.appmaker.data.type.Gender
import sc.stamp.appmaker.model.shopify.LoginStateMachine
import sc.stamp.appmaker.model.shopify.RegistrationStateMachine
import sc.stamp.appmaker.model.shopify.ShoppingStateMachine
import sc.stamp.appmaker.model.shopify.StateMachineType
import statemachine.Machine
import event.Event

class ShopifyWebViewViewModel(
  private val authRepository: AuthRepository,
  private val shopifyUserRepository: ShopifyUserRepository,
  private val socialPlusRepository: SocialPlusRepository,
  private val userRepository: UserRepository,
  private val cartBadgeRepository: CartBadgeRepository,
  private val pointCardRepository: PointCardRepository,
) : ViewModel() {
  var currentUrl: String? = null
    set(value) {
      field = value
    }

  /**
   * Which of these three is non-null decides where currentStateMachineType routes token results,
   * so code that sets one should also clear the other two.
   */
  var shoppingMachine: Machine<ShoppingStateMachine.State, ShoppingStateMachine.Event, ShoppingStateMachine.SideEffect>? = null
  var registrationMachine: Machine<RegistrationStateMachine.State, RegistrationStateMachine.Event, RegistrationStateMachine.SideEffect>? = null
  var loginMachine: Machine<LoginStateMachine.State, LoginStateMachine.Event, LoginStateMachine.SideEffect>? = null

  val shoppingLoading = MutableLiveData<Boolean>(false)
  /**
   * Set only by requestStampsAccessToken: true while the shop user is being created and its
   * profile updated, and false once that work returns.
   */
  private val stampsLoading = MutableLiveData<Boolean>(false)
  val loginLoading = MutableLiveData<Boolean>(false)
  private val loadingMediator = MediatorLiveData<Boolean>()

  init {
    // Loading is shown while any of the three loading flags is set
    fun initLoadingMediator() {
      // Seeded with false because each source callback below skips the update while
      // loadingMediator.value is null; without this seed the mediator would never get a value.
      loadingMediator.value = false
      val loadingList = listOf(
        shoppingLoading,
        stampsLoading,
        loginLoading
      )
      loadingList.forEach { loading ->
        loadingMediator.addSource(loading) {
          // Every callback reads all three flags, not just the one that changed, so any change
          // recomputes the OR. For example, shopping false, stamps true and login false gives
          // true.
          val b1 = loadingMediator.value
          val b2 = shoppingLoading.value
          val b3 = stampsLoading.value
          val b4 = loginLoading.value
          if (
            b1 != null &&
            b2 != null &&
            b3 != null &&
            b4 != null
          ) {
            loadingMediator.value = (b2 || b3 || b4)
          }
        }
      }
    }
    initLoadingMediator()
  }

  /**
   * Observers see only changes from false to true or back, not a repeat of the same value whenever
   * a flag is set again.
   */
  val isLoading = loadingMediator.distinctUntilChanged()
  /**
   * These form fields are filled from the page by onAccountFormSent and read back by
   * requestStampsAccessTokenWithForm.
   */
  private val emailAddress = MutableLiveData<String?>()
  private val password = MutableLiveData<String?>()
  private val firstName = MutableLiveData<String?>()
  private val lastName = MutableLiveData<String?>()
  private val phoneNumber = MutableLiveData<String?>()
  private val postalCode = MutableLiveData<String?>()

  /**
   * Holds the user from the latest token request, which is the updated profile if the update
   * succeeded and the unmodified user if it failed.
   */
  private val stampsUser = MutableLiveData<User?>()

  val stampsAccessToken = MutableLiveData<String?>()
  val shopifyMigrationToken = MutableLiveData<String?>()
  val socialPlusToken = MutableLiveData<String?>()
  val socialPlusIdentifier = MutableLiveData<String?>()
  val initialEmail = MutableLiveData<String?>()

  val authUrl = MutableLiveData<String?>()
  val redirectUrl = MutableLiveData<String?>()
  val pageTitle = MutableLiveData<String?>()

  val showShoppingEvent = MutableLiveData<Event<Unit>>()

  val showRegistrationEvent = MutableLiveData<Event<Unit>>()

  val showLoginEvent = MutableLiveData<Event<Unit>>()

  val navigateHomeEvent = MutableLiveData<Event<Unit>>()

  val showErrorEvent = MutableLiveData<Event<Unit>>()
  val showSignInEvent = MutableLiveData<Event<Unit>>()
  val stampsAccessTokenFetchedEvent = MutableLiveData<Event<Unit>>()
  val stampsAccessTokenFailedEvent = MutableLiveData<Event<Unit>>()

  val showProfileEvent = MutableLiveData<Event<Unit>>()
  val showWebViewEvent = MutableLiveData<Event<Unit>>()
  val showCartEvent = MutableLiveData<Event<Unit>>()
  val showPointCardEvent = MutableLiveData<Event<Unit>>()
  val showSocialPlusEvent = MutableLiveData<Event<Unit>>()

  val shopifyDomainEvent = MutableLiveData<Event<String>>()

  val resetEvent = MutableLiveData<Event<Unit>>()

  /**
   * Property initializers and init blocks run in source order, so this block runs after every
   * field above exists; ShoppingSideEffectHandler(this) can therefore reach them safely.
   */
  init {
    initShoppingStateMachine()
  }

  /**
   * Checks in a fixed priority order and returns null only when no machine is set; callers then
   * just log the unsupported state.
   */
  fun currentStateMachineType(): StateMachineType? {
    return when {
      shoppingMachine != null -> StateMachineType.SHOPPING
      registrationMachine != null -> StateMachineType.REGISTRATION
      loginMachine != null -> StateMachineType.LOGIN
      else -> null
    }
  }

  /**
   * Passes the token-taken signal to the registration or login machine; while shopping it only
   * logs.
   */
  fun onStampsAccessTokenTaken(
  ) {
    when (currentStateMachineType()) {
      StateMachineType.REGISTRATION -> {
        registrationMachine?.run(RegistrationStateMachine.Event.OnStampsAccessTokenTaken)
      }
      StateMachineType.LOGIN -> {
        loginMachine?.run(LoginStateMachine.Event.OnStampsAccessTokenTaken)
      }
      else -> { Logger.log("${currentStateMachineType()?.name ?: "null"} is not supported") }
    }
  }

  /**
   * Same routing as onStampsAccessTokenTaken, but sends the WithShopping variant of the event.
   */
  fun onStampsAccessTokenTakenWithShopping(
  ) {
    when (currentStateMachineType()) {
      StateMachineType.REGISTRATION -> {
        registrationMachine?.run(RegistrationStateMachine.Event.OnStampsAccessTokenTakenWithShopping)
      }
      StateMachineType.LOGIN -> {
        loginMachine?.run(LoginStateMachine.Event.OnStampsAccessTokenTakenWithShopping)
      }
      else -> { Logger.log("${currentStateMachineType()?.name ?: "null"} is not supported") }
    }
  }

  fun requestStampsAccessToken(
    emailAddress: String?,
    password: String?,
    firstName: String?,
    lastName: String?,
    phoneNumber: String?,
    birthday: Date?,
    gender: Gender?,
  ) {
    // Both the email and the password are required. If either is null, the else branch reports
    // failure to the active machine at once, with no network call and no change to stampsLoading.
    if (emailAddress != null && password != null) {
      viewModelScope.launch {
        stampsLoading.postValue(true)
        fun onFetchUser(user: User) {
          // Assigned with value rather than postValue; this works because viewModelScope runs on
          // the main dispatcher.
          stampsUser.value = user
          when (currentStateMachineType()) {
            StateMachineType.REGISTRATION -> {
              // Success is not fed to the machine here. It is only posted on
              // stampsAccessTokenFetchedEvent, unlike the failure path, which runs the machine
              // directly.
              stampsAccessTokenFetchedEvent.postValue(Event(Unit))
            }
            StateMachineType.LOGIN -> {
              stampsAccessTokenFetchedEvent.postValue(Event(Unit))
            }
            else -> { Logger.log("${currentStateMachineType()?.name ?: "null"} is not supported") }
          }
        }
        fun onFetchUserFailed() {
          when (currentStateMachineType()) {
            StateMachineType.REGISTRATION -> {
              registrationMachine?.run(RegistrationStateMachine.Event.OnStampsAccessTokenTakenFailed)
            }
            StateMachineType.LOGIN -> {
              loginMachine?.run(LoginStateMachine.Event.OnStampsAccessTokenTakenFailed)
            }
            else -> { Logger.log("${currentStateMachineType()?.name ?: "null"} is not supported") }
          }
        }
        // onFetchUser is passed as both the success and failure callback, so a failed profile
        // update still reports the token as fetched, with the unmodified user.
        val profileUpdate: suspend (User) -> Unit = { user ->
          updateProfile(user, firstName, lastName, phoneNumber, birthday, gender, { onFetchUser(it) }, { onFetchUser(it) })
        }
        // If user creation fails, onFetchUserFailed runs and profileUpdate is skipped.
        fetchStampsAccessToken(emailAddress, password, profileUpdate) { onFetchUserFailed() }
        // Runs after both success and failure, since fetchStampsAccessToken reports results
        // through callbacks instead of returning them.
        stampsLoading.postValue(false)
      }
    } else {
      when (currentStateMachineType()) {
        StateMachineType.REGISTRATION -> {
          registrationMachine?.run(RegistrationStateMachine.Event.OnStampsAccessTokenTakenFailed)
        }
        StateMachineType.LOGIN -> {
          loginMachine?.run(LoginStateMachine.Event.OnStampsAccessTokenTakenFailed)
        }
        else -> { Logger.log("${currentStateMachineType()?.name ?: "null"} is not supported") }
      }
    }
  }

  /**
   * Builds the update from the fetched user plus the form values. On success it passes the
   * server's returned attributes; on failure it passes back the user it was given.
   */
  private suspend fun updateProfile(
    user: User,
    firstName: String?,
    lastName: String?,
    phoneNumber: String?,
    birthday: Date?,
    gender: Gender?,
    onSuccess: (User) -> Unit,
    onFailure: (User) -> Unit,
  ) {
    val profile = UpdateUserParameters.Data.Profile(
      user,
      phoneNumber,
      lastName,
      firstName,
      birthday = birthday,
      gender = gender,
    )
    userRepository.update(profile)
      .onSuccess { onSuccess(it.attributes) }
      .onFailure { onFailure(user) }
  }

  /**
   * Creates the shop user and reports the result through callbacks: profileUpdate on success,
   * onFailed on failure. Result.onSuccess is inline, which is why the suspending profileUpdate can
   * be called inside it.
   */
  suspend fun fetchStampsAccessToken(
    shopifyUsername: String,
    shopifyPassword: String,
    profileUpdate: suspend (User) -> Unit,
    onFailed: () -> Unit,
  ) {
    // error() throws IllegalStateException when no shop domain is configured, so neither callback
    // runs in that case.
    val shopifyDomain = AppConfig.configStore.current().shopifyShopDomain
      ?: error("Missing shopify domain")
    // The migration token is optional and is passed through as null when none is configured.
    val shopifyMigrationToken = AppConfig.configStore.shopifyConfig.shopifyMigrationToken?.token
    val result = shopifyUserRepository.create(
      shopifyDomain,
      shopifyUsername,
      shopifyPassword,
      shopifyMigrationToken
    )
    result.onSuccess {
      profileUpdate(
        it.data.attributes
      )
    }
    if (result.isFailure) { onFailed() }
  }

  /**
   * Asks for a multipass login URL that returns to url, and hands it to redirectUrl. A failure is
   * only logged, and the login page stays as it is.
   */
  suspend fun loginWithMultipass(url: String) {
    shopifyUserRepository.multipassUrl(url)
      .onSuccess { redirectUrl.value = it }
      .onFailure { Logger.log("multipass login failed: ${it.message}") }
  }

  /**
   * Clears all three machines before building so that currentStateMachineType reports SHOPPING;
   * ShoppingSideEffectHandler receives this view model to act on.
   */
  fun initShoppingStateMachine() {
    shoppingMachine = null
    registrationMachine = null
    loginMachine = null
    shoppingMachine = ShoppingStateMachine.Builder().build(ShoppingSideEffectHandler(this))
  }

  fun initRegistrationStateMachine() {
    shoppingMachine = null
    loginMachine = null
    // Side effects map to view events or field changes; ShowProfile and ShowShopping both drop the
    // registration machine and return to shopping.
    registrationMachine = RegistrationStateMachine.Builder().build { sideEffect ->
      when (sideEffect) {
        // Only loginLoading is cleared; shoppingLoading and stampsLoading keep their values.
        RegistrationStateMachine.SideEffect.ShowWebView -> loginLoading.value = false
        RegistrationStateMachine.SideEffect.RequestStampsAccessToken -> requestStampsAccessTokenWithForm()
        RegistrationStateMachine.SideEffect.ShowLogin -> showLoginEvent.value = Event(Unit)
        // Clearing socialPlusIdentifier is the only action taken for this side effect.
        RegistrationStateMachine.SideEffect.ShowSocialPlus -> socialPlusIdentifier.value = null
        RegistrationStateMachine.SideEffect.RunLineSdk -> showSignInEvent.value = Event(Unit)
        RegistrationStateMachine.SideEffect.ShowError -> showErrorEvent.value = Event(Unit)
        RegistrationStateMachine.SideEffect.ShowProfile,
        RegistrationStateMachine.SideEffect.ShowShopping -> initShoppingStateMachine()
      }
    }
  }

  fun initLoginStateMachine() {
    shoppingMachine = null
    registrationMachine = null
    // Mirrors the registration machine's handling; NavigateHome and ShowShopping both drop the
    // login machine and return to shopping.
    loginMachine = LoginStateMachine.Builder().build { sideEffect ->
      when (sideEffect) {
        LoginStateMachine.SideEffect.ShowWebView -> loginLoading.value = false
        LoginStateMachine.SideEffect.RequestStampsAccessToken -> requestStampsAccessTokenWithForm()
        LoginStateMachine.SideEffect.ShowRegistration -> showRegistrationEvent.value = Event(Unit)
        LoginStateMachine.SideEffect.ShowSocialPlus -> socialPlusIdentifier.value = null
        LoginStateMachine.SideEffect.RunLineSdk -> showSignInEvent.value = Event(Unit)
        LoginStateMachine.SideEffect.ShowError -> showErrorEvent.value = Event(Unit)
        LoginStateMachine.SideEffect.NavigateHome,
        LoginStateMachine.SideEffect.ShowShopping -> initShoppingStateMachine()
      }
    }
  }

  /**
   * Birthday and gender are passed as null because the page form does not supply them.
   */
  private fun requestStampsAccessTokenWithForm() =
    requestStampsAccessToken(emailAddress.value, password.value, firstName.value, lastName.value, phoneNumber.value, null, null)

  /**
   * Called by the shop's page scripts, through the "stampAccountForm" interface, as a login or
   * registration form is sent.
   */
  @JavascriptInterface
  fun onAccountFormSent(emailAddress: String?, password: String?, firstName: String?, lastName: String?, phoneNumber: String?) {
    // postValue is used because WebView calls JavascriptInterface methods on a background thread,
    // where setting LiveData value directly would throw.
    this.emailAddress.postValue(emailAddress)
    this.password.postValue(password)
    this.firstName.postValue(firstName)
    this.lastName.postValue(lastName)
    this.phoneNumber.postValue(phoneNumber)
  }
}
