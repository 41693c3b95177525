// Paper server stand-in.
package io.papermc.paper.command.brigadier

import org.bukkit.CommandSender

class Commands : HashMap<String, (CommandSender, Array<String>) -> Unit>() {
    /**
     * Takes a lambda, not Paper's BasicCommand.
     */
    fun register(label: String, command: (CommandSender, Array<String>) -> Unit) = put(label, command)
}
