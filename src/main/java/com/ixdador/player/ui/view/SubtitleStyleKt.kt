/*
 * Runs the given block on a fresh default Builder, then builds the style.
 */
@file:JvmName("SubtitleStyleKt")

package com.ixdador.player.ui.view

inline fun subtitleStyle(initializer: SubtitleStyle.Builder.() -> Unit) : SubtitleStyle {
    return SubtitleStyle.Builder().apply {
        initializer()
    }.build()
}
