/*
 * Runs scripted lines through the stub server and checks its printed output. check points
 * System.out at a buffer and passes the lines to serve, which builds a new plugin instance and
 * player map, runs each line and disables the plugin; check then asserts that the captured text
 * contains the expected fragment. Lines starting with "/" are console commands, and any other line
 * names a player, then an action.
 */
package hwfg

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertContains
import org.bukkit.serve

class HualaiTest {
    private fun check(expected: String, vararg lines: String) = assertContains(
        ByteArrayOutputStream().also {
            System.setOut(PrintStream(it, true, "UTF-8"))
            serve(lines.asSequence())
        }.toString("UTF-8"),
        expected
    )

    /**
     * Two golden dandelions in A's main hand, then a right-clicked block, set up the marked SPEED
     * effect.
     */
    private val dandelion = arrayOf("A hold GOLDEN_DANDELION 2", "A interact RIGHT_CLICK_BLOCK HAND")

    @Test
    fun pluginIsEnabledWelcomesAndIsDisabled() = check(
        "[Hualai] [[TEST]]!WAITING FOR THE [[STABLE VER.]]!\nCONSOLE <- <green>Welcome to use this [[PLUGIN]]\n" +
            "[Hualai] This plugin is [[DISABLED]]!",
        "/hwfgtest"
    )

    @Test
    fun testLoginShowsDialogToPlayersOnlyAndItsButtonsAnswer() = check(
        "A <- Dialog(base=DialogBase(title=Login, externalTitle=<gray>You needn't care about this, canCloseWithEscape=false, " +
            "inputs=[DialogInput(key=pw, label=<gray>Pw)]), type=DialogType(buttons=[ActionButton(label=<green>Submit, width=120), " +
            "ActionButton(label=<red>Forget, width=120)]))\nCONSOLE <- <red>Only [[PLAYER]]!\n" +
            "A <- <green>You INPUT my pw\nA <- <green>You INPUT \nA <- <red>You FORGET!",
        "A /test_login", "/test_login", "A click Submit my pw", "A click Submit", "A click Forget"
    )

    /**
     * Left click, physical, no hand and off hand leave the event uncancelled; only the main-hand
     * right click cancels it, gives SPEED 400 at amplifier 4 and uses one of the two dandelions,
     * leaving 1.
     */
    @Test
    fun dandelionGrantsMarkedSpeedOnRightClickOnly() = check(
        "A cancelled=false\n".repeat(4) + "A <- <green>外骨骼启动！\nA cancelled=true\n" +
            "A effects=[PotionEffect(type=SPEED, duration=400, amplifier=4)] data={hwfg_effects:is_hualai=true} " +
            "hands={HAND=ItemStack(type=GOLDEN_DANDELION, amount=1),",
        "A hold GOLDEN_DANDELION 2", "A interact LEFT_CLICK_AIR HAND", "A interact PHYSICAL HAND",
        "A interact RIGHT_CLICK_AIR", "A interact RIGHT_CLICK_AIR OFF_HAND", "A interact RIGHT_CLICK_AIR HAND", "A status"
    )

    @Test
    fun killExtendsMarkedSpeedOnly() {
        // A kill adds 60 ticks to marked SPEED, from 400 to 460, while unmarked SPEED stays at
        // 400.
        check("duration=460, amplifier=4)] data={hwfg_effects:is_hualai=true}", *dandelion, "A kill", "A status")
        check("duration=400, amplifier=4)] data={}", "A effect SPEED 400 4", "A kill", "A status")
    }

    @Test
    fun markerGoesWithItsSpeedOnly() {
        // Removing, clearing or overwriting SPEED drops the marker, while SLOWNESS changes leave
        // it.
        for (end in listOf("A remove SPEED", "A clear", "A effect SPEED 100 1")) check("data={}", *dandelion, end, "A status")
        check("is_hualai=true", *dandelion, "A effect SLOWNESS 100 1", "A effect SLOWNESS 200 2", "A status")
    }

    @Test
    fun playerWhoDiesWithNoKillerLosesMarker() = check("data={}", *dandelion, "A die", "A status")
}
