/*
 * Holds the list of host strings the player is configured with.
 */
package com.ixdador.player.lib

class IxdaDorPlayerConfig(val ixdaDorHosts : List<String>)
