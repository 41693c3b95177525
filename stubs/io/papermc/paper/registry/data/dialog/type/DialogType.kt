// Paper server stand-in.
package io.papermc.paper.registry.data.dialog.type

import io.papermc.paper.registry.data.dialog.ActionButton

data class DialogType(val buttons: List<ActionButton>) {
    /**
     * Paper returns a ConfirmationType here, while this stub just stores both buttons in a list.
     */
    companion object { fun confirmation(yes: ActionButton, no: ActionButton) = DialogType(listOf(yes, no)) }
}
