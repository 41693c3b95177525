// Paper server stand-in.
package org.bukkit.event.player

import org.bukkit.EquipmentSlot
import org.bukkit.entity.Player
import org.bukkit.event.block.Action

class PlayerInteractEvent(val player: Player, val action: Action, val hand: EquipmentSlot?) {
    /**
     * A plain flag; Bukkit derives it from useInteractedBlock.
     */
    var isCancelled = false
}
