/*
 * Builds the body of a rewards card as a column with two reward options separated by a 16-unit
 * spacer: a per-ad "Free Messages" option and a "Premium Hour Pass" that unlocks at 20 watched
 * ads. The column's layout node is emitted by hand, and then both options are drawn through
 * RewardOptionCard. Every label and enabled flag is computed fresh from the seven constructor
 * values on each run. Clicks are not handled here; they go straight to the two callbacks passed
 * in.
 */
package app.ui2

import layout.Arrangements
import layout.ColumnMeasurePolicies
import layout.ColumnScope
import layout.PaddingModifiers
import layout.SpacerLayout
import node.NodeStates
import runtime.Composer
import runtime.ComposerImpl
import runtime.Updater
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierUtils

/** Content of the rewards card: a column with the free-messages option and the premium hour pass option. */
internal class AdRewardCardContent(
    private val adCount: Int,
    private val isLoading: Boolean,
    private val canWatchAd: Boolean,
    private val isPassActivated: Boolean,
    private val onWatchAdClick: () -> Unit,
    private val hasUsedPass: Boolean,
    private val onActivatePassClick: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        var `$dirty` = p3
        val composer = p2 as ComposerImpl
        // When shouldExecute returns false, the whole body is skipped and skipToGroupEnd in the
        // else branch keeps what was emitted before.
        if (composer.shouldExecute(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
            // Emit the column layout node
            val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val modifier = ModifierUtils.materialize(ModifierCompanion.instance, composer)
            val nodeFactory = NodeStates.nodeFactory
            // startReusableNode opens a node group that end(true) closes further down. A new node
            // is created only while the composer is inserting; otherwise the existing node is
            // reused and its properties are refreshed by the Updater calls that follow.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, NodeStates.setMeasurePolicy)
            Updater.set(composer, localMap, NodeStates.setLocalMap)
            Updater.setKeyHash(composer, compositeKeyHash, NodeStates.setKeyHash)
            Updater.applyNode(composer, NodeStates.nodeUpdate)
            Updater.set(composer, modifier, NodeStates.setModifier)
            // The 20-ad threshold is used twice: it disables the watch-ad option and it gates the
            // pass. At 19 ads the first option can still be active; at 20 it cannot.
            val isUnlocked = adCount >= 20
            // The watch-ad option is enabled only while ads may be watched, nothing is loading,
            // the pass threshold is not reached and the pass is not running.
            RewardOptionCard(
                title = "Free Messages",
                description = "Watch 1 ad to earn 5 free messages",
                buttonText = if (this@AdRewardCardContent.isLoading) "Loading..." else "Watch Ad",
                isActive = this@AdRewardCardContent.canWatchAd && !this@AdRewardCardContent.isLoading && !isUnlocked && !this@AdRewardCardContent.isPassActivated,
                onClick = this@AdRewardCardContent.onWatchAdClick,
                composer = composer,
                changed = 54
            )
            SpacerLayout.spacer(PaddingModifiers.height(ModifierCompanion.instance, 16), composer)
            // The pass can be activated once: it needs the threshold reached, no active pass and
            // no earlier use.
            val canActivatePass = isUnlocked && !this@AdRewardCardContent.isPassActivated && !this@AdRewardCardContent.hasUsedPass
            // The branch order sets precedence, so a pass that is both used and activated shows
            // "Used".
            val btnText = when {
                this@AdRewardCardContent.hasUsedPass -> "Used"
                this@AdRewardCardContent.isPassActivated -> "Activated"
                canActivatePass -> "Activate Pass"
                else -> {
                    // For example, adCount 12 gives 20 - 12 = 8 and the label "8 more". Any count
                    // of 20 or more gives 0, but such counts normally reach an earlier branch.
                    val remaining = if (adCount < 20) 20 - adCount else 0
                    "$remaining more"
                }
            }
            RewardOptionCard(
                title = "Premium Hour Pass",
                description = "Watch 20 ads to unlock premium for 1 Hour",
                buttonText = btnText,
                isActive = canActivatePass,
                onClick = this@AdRewardCardContent.onActivatePassClick,
                composer = composer,
                changed = 54
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
