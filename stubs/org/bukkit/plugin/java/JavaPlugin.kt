// Paper server stand-in.
package org.bukkit.plugin.java

import io.papermc.paper.plugin.lifecycle.event.LifecycleEventManager
import org.bukkit.Server
import org.bukkit.plugin.Plugin

class PluginLogger(val name: String) {
    fun info(message: String) = println("[$name] $message")
}

abstract class JavaPlugin : Plugin {
    /**
     * A new Server per plugin, not Bukkit's shared one.
     */
    val server = Server()
    val lifecycleManager = LifecycleEventManager<Plugin>()
    val logger = PluginLogger(javaClass.simpleName)

    open fun onEnable() {}

    open fun onDisable() {}
}
