/*
 * Launches the player screen and hands the start parameters to it as an intent extra.
 */
package com.ixdador.player.ui.activity

import android.content.Context
import android.content.Intent

class IxdaDorPlayerActivity : BasePlayerActivity() {
    companion object {

        @JvmStatic
        fun start(context: Context, playerActivityStartParams: PlayerActivityStartParams) {
            val intent = Intent(context, IxdaDorPlayerActivity::class.java).apply {
                // Whatever reads this extra must use the same key string.
                putExtra("PLAYER_ACTIVITY_START_PARAMS", playerActivityStartParams)
            }
            context.startActivity(intent)
        }
    }
}
