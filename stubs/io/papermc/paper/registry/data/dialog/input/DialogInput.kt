// Paper server stand-in.
package io.papermc.paper.registry.data.dialog.input

import io.papermc.paper.registry.data.dialog.mini
import net.kyori.adventure.text.Component

data class DialogInput(val key: String, val label: String) {
    fun build() = this

    /**
     * Label is stored as a String here, not kept as a Component like in Paper.
     */
    companion object { fun text(key: String, label: Component) = DialogInput(key, label.mini()) }
}
