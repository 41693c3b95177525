// Paper server stand-in.
package org.bukkit.plugin

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener

interface Plugin

class PluginManager : ArrayList<(Any) -> Unit>() {
    /**
     * Ignores plugin and event priority; handlers run in registration order.
     */
    fun registerEvents(listener: Listener, plugin: Plugin) {
        for (method in listener.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) }) {
            add { if (method.parameterTypes[0].isInstance(it)) method.invoke(listener, it) }
        }
    }

    fun callEvent(event: Any) = forEach { it(event) }
}
