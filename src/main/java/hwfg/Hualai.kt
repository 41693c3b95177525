/*
 * Bootstraps the plugin: on enable it logs a line, registers two commands through the commands
 * lifecycle event and registers one listener instance; on disable it only logs.
 */
package hwfg

import io.papermc.paper.command.brigadier.Commands
import io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents
import org.bukkit.entity.Player
import org.bukkit.plugin.java.JavaPlugin

class Hualai : JavaPlugin() {
    override fun onEnable() {
        logger.info("[[TEST]]!WAITING FOR THE [[STABLE VER.]]!")

        // The handler runs each time the server registers commands, reloads included, so both
        // commands are added again on every run rather than once.
        lifecycleManager.registerEventHandler(LifecycleEvents.COMMANDS) { event: ReloadableRegistrarEvent<Commands> ->
            val reg: Commands = event.registrar()

            reg.register("hwfgtest"){ ctx, _ ->
                ctx.sender.sendRichMessage("<green>Welcome to use this [[PLUGIN]]")
            }

            reg.register("test_login") { ctx, _ ->
                val sender = ctx.sender
                if (sender is Player) {
                    // Opens the shared loginDialog; any other sender gets an error line instead,
                    // because dialogs can only be shown to a player.
                    sender.showDialog(loginDialog)
                } else {
                    sender.sendRichMessage("<red>Only [[PLAYER]]!")
                }
            }
        }

        server.pluginManager.registerEvents(hwfgHualaiListener(), this)
    }

    override fun onDisable() {
        logger.info("This plugin is [[DISABLED]]!")
    }
}
