package sc.stamp.appmaker.template.ui

import android.content.Intent
import app.di.AppConfig
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import sc.stamp.appmaker.data.parameter.LoginUserParameters
import util.createHash

/** Signs the seed's member in. */
fun logIn() = runBlocking {
    AppConfig.configStore.dependencies.getUserRepository()
        .loginTemplate(LoginUserParameters.Data.Email("member@example.com", "password1"), "stamp".createHash()).getOrThrow()
}

/** Starts the app's activity with [intent] and waits until its tabs are built. */
fun launch(intent: Intent = Intent()): TemplateActivity {
    intent.setClassName("sc.stamp.appmaker.template", TemplateActivity::class.java.name)
    val activity = Robolectric.buildActivity(TemplateActivity::class.java, intent).setup().get()
    waitFor { activity.bottomNavItems.isNotEmpty() }
    return activity
}
