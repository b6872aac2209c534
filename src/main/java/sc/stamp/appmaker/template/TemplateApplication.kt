/*
 * Sets up the process once: app config first, then debug logging if the config allows it, then
 * Koin with the single view model definition.
 */
package sc.stamp.appmaker.template

import android.app.Application
import app.di.AppConfig
import app.pointtransaction.ui.PointTransactionViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import timber.log.Timber

class TemplateApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // configStore is read on the next line, so init must come first.
        AppConfig.init(this)
        // Planting only when no tree exists keeps a second DebugTree from doubling each log line.
        if (AppConfig.configStore.current().environment.loggingEnabled && Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        startKoin {
            modules(module {
                // The repository is fetched each time Koin creates the view model.
                viewModel { PointTransactionViewModel(AppConfig.configStore.dependencies.getPointTransactionRepository()) }
            })
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
