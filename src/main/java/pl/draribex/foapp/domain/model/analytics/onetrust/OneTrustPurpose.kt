/*
 * Enumerates purpose identifiers in two groups, ISFV2 and IABV2, with no fields.
 */
package pl.draribex.foapp.domain.model.analytics.onetrust

enum class OneTrustPurpose {
    ISFV2_1,
    ISFV2_2,
    ISFV2_3,
    ISFV2_4,
    ISFV2_5,
    ISFV2_6,

    IABV2_7,
    IABV2_8,
    IABV2_9,
    IABV2_1,
}
