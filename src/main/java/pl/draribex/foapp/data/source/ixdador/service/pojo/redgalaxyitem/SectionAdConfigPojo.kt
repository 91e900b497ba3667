package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

/**
 * All three members are nullable, like the JSON fields they are read from.
 */
interface SectionAdConfigPojo {
    val keywords: List<String?>?
    val spaceIdMobile: String?
    val adSystem: String?
}
