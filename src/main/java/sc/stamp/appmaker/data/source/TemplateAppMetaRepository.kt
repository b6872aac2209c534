/*
 * Passes the referral URL through to TemplateAppMetaLocalDataSource. A read returns whatever was
 * last written, and writing null removes the stored value.
 */
package sc.stamp.appmaker.data.source

import sc.stamp.appmaker.data.source.local.TemplateAppMetaLocalDataSource

/** Meta data of the template app kept on the device, such as the URL members share to refer friends. */
interface TemplateAppMetaRepository {
    var referralUrl: String?
}

class TemplateAppMetaRepositoryImpl(private val local: TemplateAppMetaLocalDataSource) : TemplateAppMetaRepository {
    override var referralUrl: String?
        get() = local.referralUrl
        set(value) {
            local.referralUrl = value
        }
}
