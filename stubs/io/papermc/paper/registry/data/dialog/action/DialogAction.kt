// Paper server stand-in.
package io.papermc.paper.registry.data.dialog.action

import net.kyori.adventure.audience.Audience
import net.kyori.adventure.text.event.ClickCallback
import org.bukkit.DialogResponseView

class DialogAction(val callback: (DialogResponseView, Audience) -> Unit) {
    companion object {
        /**
         * Ignores options, so no use limit or lifetime applies.
         */
        fun customClick(callback: (DialogResponseView, Audience) -> Unit, options: ClickCallback.Options) = DialogAction(callback)
    }
}
