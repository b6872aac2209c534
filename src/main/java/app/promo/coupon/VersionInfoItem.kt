/*
 * Lazy-list footer item that lays out one row: a version line, a slash between two 6dp spacers,
 * and an underlined link that calls onClick. The row layout is emitted inline on the composer.
 * Groups are opened, a layout node is created or reused and given its measure policy, locals, key
 * hash and modifier, then the children are composed and everything is closed in reverse order. The
 * version line is formatted from a string resource with the version name and a short revision from
 * the manifest config, or with a fixed pair of strings in inspection mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.promo.coupon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.ui.Text
import app.ui.stringResource
import app.ui.Spacer
import app.ui.call
import app.ui.callFor
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import config.ManifestConfig
import kotlin.jvm.internal.Lambda
import sc.stamp.appmaker.template.ui.others.FooterLinkAction
import style.appColors
import style.appTypography
import util.packageInfo

class VersionInfoItem(
    onClick: FooterLinkAction
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * FooterLinkAction is stored as Function0<Unit> and cast back before it is wrapped for the
     * link's click handler.
     */
    val onClick: Function0<Unit> = onClick

    override fun invoke(receiver: LazyItemScope, composer: Composer, flags: Int) {
        // The body is skipped only when the masked flags equal 16 and the composer is skipping.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The row is full width, with 20dp start, 30dp top and 100dp bottom padding.
            val modifier = Modifier.fillMaxWidth(1.0f).padding(start = 20.dp, top = 30.dp, bottom = 100.dp)

            // Row holding the version text, a separator and the link
            composer.startReplaceableGroup(693286680)
            val measurePolicy = composer.callFor { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableUpdate = materializerOf(modifier)
            // Any other applier fails through invalidApplier before a node is touched.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the factory; on later passes the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updater.set writes only when inserting or when the value differs from the last one
            // set.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The remembered value holds the last applied key hash, so the node is updated only
            // when that hash changes.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // Applies the padded, full-width modifier to the node.
            composer.call(SkippableUpdater<ComposeUiNode>(composer), content = skippableUpdate)
            composer.startReplaceableGroup(2058660585)

            composer.startReplaceableGroup(-895413332)
            // Inspection mode does no package or manifest lookup. Both branches yield two entries,
            // which the formatting below indexes.
            val versionParts: List<String?> = if (composer.consume(LocalInspectionMode)) {
                listOf("1.0.0", "deadbeef")
            } else {
                val localContext = LocalContext
                val pkgInfo = packageInfo(composer.consume(localContext))
                // A missing package info or version name gives an empty string; the revision may
                // be null, which the list type allows.
                val versionName = pkgInfo?.versionName ?: ""
                listOf(
                    versionName,
                    ManifestConfig.from(composer.consume(localContext)).getString("sc.stamp.appmaker.REVISION_SHORT")
                )
            }
            composer.endReplaceableGroup()

            val versionText = stringResource(2131886246, arrayOf(versionParts[0], versionParts[1]), composer)
            val versionStyle = appTypography(composer).body
            Text(versionText, null, appColors(composer).text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, versionStyle, composer, 0, 0, 65530)

            // The same 6dp width is used on both sides of the slash.
            val spacing = 6
            Spacer(Modifier.width(spacing.dp), composer)

            val slashStyle = appTypography(composer).body
            Text("/", null, appColors(composer).text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, slashStyle, composer, 6, 0, 65530)

            Spacer(Modifier.width(spacing.dp), composer)

            val linkText = stringResource(2131886575, composer)
            val linkStyle = appTypography(composer).body.copy(textDecoration = TextDecoration.Underline)
            val colors = appColors(composer)
            composer.startReplaceableGroup(-895411591)
            val onClick = this.onClick
            val clickKey = composer.changed(onClick)
            var clickAction = composer.rememberedValue()
            // The handler is rebuilt only when onClick changes or nothing has been remembered yet,
            // so the link keeps one click handler across recompositions.
            if (clickKey || clickAction == Composer.Empty) {
                clickAction = ClickLambda(onClick as FooterLinkAction, 0)
                composer.updateRememberedValue(clickAction)
            }
            val onLinkClick = clickAction as Function0<Unit>
            composer.endReplaceableGroup()

            Text(linkText, Modifier.clickable(onClick = onLinkClick), colors.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 0, 0, 65528)

            // End of the row
            composer.endReplaceableGroup()
            // Closes the node opened by startReusableNode after the children's group has ended.
            // The two calls below close the outer groups, and any change to this order unbalances
            // the composition.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
