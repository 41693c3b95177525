// Paper server stand-in and its console.
package org.bukkit

import io.papermc.paper.command.brigadier.Commands
import io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents
import net.kyori.adventure.audience.Audience
import net.kyori.adventure.text.Component
import net.kyori.adventure.text.minimessage.MiniMessage
import org.bukkit.entity.Player
import org.bukkit.event.block.Action
import org.bukkit.event.entity.EntityDeathEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.plugin.PluginManager
import org.bukkit.plugin.java.JavaPlugin
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType

enum class Material { AIR, DANDELION, GOLDEN_DANDELION }

data class NamespacedKey(val namespace: String, val key: String) {
    override fun toString() = "$namespace:$key"
}

/**
 * Only the two hand slots; Bukkit's enum also has armour and body slots.
 */
enum class EquipmentSlot { HAND, OFF_HAND }

data class ItemStack(val type: Material = Material.AIR, var amount: Int = 0)

class PlayerInventory : LinkedHashMap<EquipmentSlot, ItemStack>() {
    /**
     * Reading an empty slot stores an AIR stack of amount 0, so it then shows in printed hands;
     * Bukkit's getItem leaves the inventory unchanged.
     */
    fun getItem(slot: EquipmentSlot) = getOrPut(slot, ::ItemStack)
}

// A sender is its own command source.
open class CommandSender(val name: String) : Audience {
    val sender get() = this

    /**
     * Messages print to standard output as name <- MiniMessage text, where Bukkit sends them to
     * the client.
     */
    override fun sendMessage(message: Component) = println("$name <- ${MiniMessage.miniMessage().serialize(message)}")

    fun sendRichMessage(message: String) = sendMessage(MiniMessage.miniMessage().deserialize(message))
}

open class LivingEntity(name: String, val killer: Player? = null) : CommandSender(name)

class DialogResponseView(val texts: Map<String, String>) {
    fun getText(key: String) = texts[key]
}

class Server {
    val pluginManager = PluginManager()
}

fun main() = serve(generateSequence(::readLine))

fun serve(lines: Sequence<String>) {
    val main = Server::class.java.getResource("/plugin.yml")!!.readText().substringAfter("main: ").substringBefore("\n")
    val plugin = Class.forName(main).getDeclaredConstructor().newInstance() as JavaPlugin
    val events = plugin.server.pluginManager
    plugin.onEnable()
    val commands = Commands()
    plugin.lifecycleManager.fire(LifecycleEvents.COMMANDS, ReloadableRegistrarEvent(commands))
    fun run(sender: CommandSender, words: List<String>) =
        commands.getValue(words[0].removePrefix("/"))(sender, words.drop(1).toTypedArray())

    val players = mutableMapOf<String, Player>()
    for (line in lines) {
        val words = line.split(" ")
        val args = words.drop(2)
        if (line.startsWith("/")) {
            run(CommandSender("CONSOLE"), words)
            continue
        }
        with(players.getOrPut(words[0]) { Player(words[0], events) }) {
            when (words[1]) {
                "click" -> dialog!!.type!!.buttons.first { MiniMessage.miniMessage().stripTags(it.label) == args[0] }.action
                    .callback(DialogResponseView(dialog!!.base!!.inputs.associate { it.key to args.drop(1).joinToString(" ") }), this)
                "hold" -> inventory[EquipmentSlot.valueOf(args.getOrElse(2) { "HAND" })] = ItemStack(Material.valueOf(args[0]), args[1].toInt())
                "interact" -> PlayerInteractEvent(this, Action.valueOf(args[0]), args.getOrNull(1)?.let(EquipmentSlot::valueOf))
                    .also { events.callEvent(it) }.let { println("$name cancelled=${it.isCancelled}") }
                "kill" -> events.callEvent(EntityDeathEvent(LivingEntity("mob", this)))
                "die" -> events.callEvent(EntityDeathEvent(this))
                "effect" -> addPotionEffect(PotionEffect(PotionEffectType.valueOf(args[0]), args[1].toInt(), args[2].toInt()))
                "remove" -> removePotionEffect(PotionEffectType.valueOf(args[0]))
                "clear" -> clearActivePotionEffects()
                "status" -> println("$name effects=${potionEffects.values} data=$persistentDataContainer hands=$inventory")
                else -> run(this, words.drop(1))
            }
        }
    }
    plugin.onDisable()
}
