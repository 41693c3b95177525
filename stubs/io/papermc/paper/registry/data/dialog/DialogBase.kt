// Paper server stand-in.
package io.papermc.paper.registry.data.dialog

import io.papermc.paper.registry.data.dialog.action.DialogAction
import io.papermc.paper.registry.data.dialog.input.DialogInput
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.minimessage.MiniMessage

fun Component.mini() = MiniMessage.miniMessage().serialize(this)

/**
 * Text fields hold MiniMessage strings, not Components.
 */
data class DialogBase(val title: String, val externalTitle: String? = null, val canCloseWithEscape: Boolean = true, val inputs: List<DialogInput> = listOf()) {
    fun externalTitle(title: Component) = copy(externalTitle = title.mini())
    fun canCloseWithEscape(can: Boolean) = copy(canCloseWithEscape = can)
    fun inputs(inputs: List<DialogInput>) = copy(inputs = inputs)
    fun build() = this

    companion object { fun builder(title: Component) = DialogBase(title.mini()) }
}

data class ActionButton(val label: String, var width: Int = 150) {
    /**
     * An unset action throws on read here, while Paper's ActionButton.action() returns null.
     */
    lateinit var action: DialogAction

    fun width(width: Int) = apply { this.width = width }
    fun action(action: DialogAction) = apply { this.action = action }
    fun build() = this

    companion object { fun builder(label: Component) = ActionButton(label.mini()) }
}
