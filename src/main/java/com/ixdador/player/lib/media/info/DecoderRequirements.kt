/*
 * Holds immutable decoder requirements that can only be created through the nested Builder or
 * through decoderCapabilityRequirements, which applies a builder lambda and then calls build. As a
 * data class, instances with equal field values are equal, so they can serve as part of a map key.
 */
package com.ixdador.player.lib.media.info

data class DecoderRequirements private constructor(
    val requireSecureDecoder: Boolean,
    val requireAdaptivePlayback: Boolean,
    val maxVideoWidth: Int?,
    val maxVideoHeight: Int?,
    val createDecoderToEnsureSupport: Boolean,
) {

    class Builder {

        /**
         * Every flag defaults to true and both size limits to null, so an untouched builder asks
         * for all checks with no size limit.
         */
        var requireSecureDecoder: Boolean = true
        fun setRequireSecureDecoder_2(requireSecureDecoder: Boolean): Builder {
            this.requireSecureDecoder = requireSecureDecoder
            return this
        }

        var requireAdaptivePlayback: Boolean = true
        fun setRequireAdaptivePlayback_2(requireAdaptivePlayback: Boolean): Builder {
            this.requireAdaptivePlayback = requireAdaptivePlayback
            return this
        }

        var maxVideoWidth: Int? = null
        fun setMaxVideoWidth_2(maxVideoWidth: Int?): Builder {
            this.maxVideoWidth = maxVideoWidth
            return this
        }

        var maxVideoHeight: Int? = null
        fun setMaxVideoHeight_2(maxVideoHeight: Int?): Builder {
            this.maxVideoHeight = maxVideoHeight
            return this
        }

        var createDecoderToEnsureSupport: Boolean = true
        fun setCreateDecoderToEnsureSupport_2(createDecoderToEnsureSupport: Boolean): Builder {
            this.createDecoderToEnsureSupport = createDecoderToEnsureSupport
            return this
        }

        /**
         * Reads the builder's current values, so setter calls made after build do not change
         * instances already built.
         */
        fun build() = DecoderRequirements(
            requireSecureDecoder = this.requireSecureDecoder,
            requireAdaptivePlayback = this.requireAdaptivePlayback,
            maxVideoWidth = this.maxVideoWidth,
            maxVideoHeight = this.maxVideoHeight,
            createDecoderToEnsureSupport = this.createDecoderToEnsureSupport,
        )
    }
}

/**
 * Runs the initializer on a fresh builder before building, so an empty lambda yields the defaults.
 */
fun decoderCapabilityRequirements(initializer: DecoderRequirements.Builder.() -> Unit): DecoderRequirements =
    DecoderRequirements.Builder().also(initializer).build()
