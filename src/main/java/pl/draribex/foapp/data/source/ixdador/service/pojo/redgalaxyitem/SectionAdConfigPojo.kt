package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

/**
 * All three members are non-null, unlike the nullable JSON fields nearby.
 */
interface SectionAdConfigPojo {
    val keywords: List<String>
    val spaceIdMobile: String
    val adSystem: String
}
