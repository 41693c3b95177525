// Paper server stand-in.
package io.papermc.paper.dialog

import io.papermc.paper.registry.data.dialog.DialogBase
import io.papermc.paper.registry.data.dialog.type.DialogType
import net.kyori.adventure.dialog.DialogLike

data class Dialog(var base: DialogBase? = null, var type: DialogType? = null) : DialogLike {
    fun empty() = this
    fun base(base: DialogBase) = apply { this.base = base }
    fun type(type: DialogType) = apply { this.type = type }

    /**
     * Receives the Dialog itself, not Paper's builder factory.
     */
    companion object { fun create(value: (Dialog) -> Unit) = Dialog().also(value) }
}
