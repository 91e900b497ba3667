/*
 * Maps the tracking section of a player config into the domain session config used for analytics.
 * A null url or sessionId becomes an empty string and a null customerId becomes 0. subscriberId
 * passes through unchanged, and contentId is carried over as productId.
 */
package pl.draribex.foapp.data.source.ixdador.converter.tracking

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.foapp.domain.model.analytics.tracking.TrackingBoSessionConfig

object TrackingConfigConverter : Converter<Nothing, PlayerConfigPojo.TrackingConfigPojo, TrackingBoSessionConfig> {

    override fun pojoToDomain(pojoModel: PlayerConfigPojo.TrackingConfigPojo): TrackingBoSessionConfig =
            with(pojoModel) {
                TrackingBoSessionConfig(
                        trackingServerUrl = url.orEmpty(),
                        sessionId = sessionId.orEmpty(),
                        customerId = customerId ?: 0,
                        subscriberId = subscriberId,
                        productId = contentId,
                        customData = customData?.let {
                            TrackingBoSessionConfig.CustomData(
                                    productType = it.productType
                            )
                        }
                )
            }
}
