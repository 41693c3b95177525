// Paper server stand-in.
package io.papermc.paper.plugin.lifecycle.event.types

class LifecycleEventType

object LifecycleEvents {
    /**
     * Untyped here, unlike Paper's generic event type.
     */
    val COMMANDS = LifecycleEventType()
}
