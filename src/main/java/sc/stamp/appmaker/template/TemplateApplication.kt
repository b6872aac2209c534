package sc.stamp.appmaker.template

import android.app.Application
import app.di.AppConfig
import timber.log.Timber

class TemplateApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConfig.init(this)
        if (AppConfig.configStore.current().environment.loggingEnabled && Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
