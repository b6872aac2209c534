/*
 * Shows the in-app web screen on the referral URL from the template app metadata, read each time
 * url is called.
 */
package sc.stamp.appmaker.template.ui.others

import app.di.AppConfig
import sc.stamp.appmaker.template.ui.web.WebFragment

/** The member's referral page: the in-app web screen on the app's referral URL. */
class UserPromotionFragment : WebFragment() {
    override fun url(): String? = AppConfig.configStore.dependencies.getTemplateAppMetaRepository().referralUrl
}
