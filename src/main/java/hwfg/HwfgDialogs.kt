/*
 * Builds a login dialog as top-level values: a base holding one text input keyed pw, two action
 * buttons, and a confirmation dialog pairing them, which Hualai opens from the test_login command.
 */
package hwfg

import io.papermc.paper.dialog.Dialog
import io.papermc.paper.registry.data.dialog.ActionButton
import io.papermc.paper.registry.data.dialog.DialogBase
import io.papermc.paper.registry.data.dialog.action.DialogAction
import io.papermc.paper.registry.data.dialog.input.DialogInput
import io.papermc.paper.registry.data.dialog.type.DialogType
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.event.ClickCallback
import net.kyori.adventure.text.format.NamedTextColor
import org.bukkit.entity.Player

val loginBase: DialogBase = DialogBase.builder(Component.text("Login"))
    .externalTitle(Component.text("You needn't care about this").color(NamedTextColor.GRAY))
    .canCloseWithEscape(false)
    .inputs(
        listOf(
            DialogInput.text("pw", Component.text("Pw").color(NamedTextColor.GRAY)).build()
        )
    ).build()

val submitButton: ActionButton = ActionButton.builder(Component.text("Submit").color(NamedTextColor.GREEN))
    .width(120)
    .action(DialogAction.customClick({ response, audience ->
        if (audience is Player) {
            // Reads the text input by the key declared in loginBase and echoes it back to the
            // player.
            val pw = response.getText("pw")
            audience.sendRichMessage("<green>You INPUT $pw")
        } else {
            audience.sendMessage(Component.text("Only [[PLAYERS]]!").color(NamedTextColor.RED))
        }
    }, ClickCallback.Options.builder().uses(ClickCallback.UNLIMITED_USES).build()))
    .build()

val forgetButton: ActionButton = ActionButton.builder(Component.text("Forget").color(NamedTextColor.RED))
    .width(120)
    .action(DialogAction.customClick({ _, audience ->
        if (audience is Player) {
            audience.sendRichMessage("<red>You FORGET!")
        } else {
            audience.sendMessage(Component.text("Only [[PLAYER]]!").color(NamedTextColor.RED))
        }

    }, ClickCallback.Options.builder().uses(ClickCallback.UNLIMITED_USES).build()))
    .build()

val loginDialog: Dialog = Dialog.create { builder ->
    builder.empty()
        .type(DialogType.confirmation(submitButton, forgetButton))
        .base(loginBase)
}
