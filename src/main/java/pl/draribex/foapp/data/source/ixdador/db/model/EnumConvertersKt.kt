/*
 * Private helpers that map an enum to its ordinal and an ordinal back to its constant.
 */
@file:JvmName("EnumConvertersKt")

package pl.draribex.foapp.data.source.ixdador.db.model

private fun <T : Enum<T>> T.toInt(): Int {
    return this.ordinal.toInt()
}

private inline fun <reified E : Enum<E>> toEnum(ordinal: Int): E {
    val values = enumValues<E>()
    return values[ordinal]
}
