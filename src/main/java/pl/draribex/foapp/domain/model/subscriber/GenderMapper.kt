/*
 * Maps a GenderType to its enum constant name, such as MALE to "MALE"; null gives an empty string.
 */
package pl.draribex.foapp.domain.model.subscriber

object GenderMapper {

    fun map(type: GenderType?): String = type?.name.orEmpty()
}
