// Paper server stand-in.
package io.papermc.paper.plugin.lifecycle.event.registrar

/**
 * Unlike Paper's event, no cause() accessor.
 */
class ReloadableRegistrarEvent<R>(val registrar: R) {
    fun registrar() = registrar
}
