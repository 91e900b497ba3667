package pl.draribex.foapp.data.source.ixdador.db

import androidx.room.TypeConverter
import org.threeten.bp.ZonedDateTime

/**
 * Non-enum column types (enums are stored by EnumConverters): string lists as comma-separated text
 * and dates as ISO-8601 text.
 */
class TypesConverter {

    @TypeConverter
    fun stringListToString(list: List<String>?) = list?.joinToString(",")

    @TypeConverter
    fun stringToStringList(text: String?) = text?.let { if (it.isEmpty()) emptyList() else it.split(",") }

    @TypeConverter
    fun zonedDateTimeToString(date: ZonedDateTime?) = date?.toString()

    @TypeConverter
    fun stringToZonedDateTime(text: String?) = text?.let { ZonedDateTime.parse(it) }
}
