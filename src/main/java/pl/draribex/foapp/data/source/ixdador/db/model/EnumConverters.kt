/*
 * Room type converters that store each enum as its constant name and read it back with valueOf.
 * Null passes through in both directions, so nullable enum columns stay null.
 */
package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.TypeConverter
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

class EnumConverters {

    @TypeConverter
    fun genderToString(type: SubscriberDetailsEntity.GenderTypeEntity?) = type?.name

    @TypeConverter
    fun stringToGender(type: String?) = type?.let { SubscriberDetailsEntity.GenderTypeEntity.valueOf(it) }

    @TypeConverter
    fun bookmarkTypeToString(type: BookmarkEntity.Type?) = type?.name

    @TypeConverter
    fun stringToBookmarkType(type: String?) = type?.let { BookmarkEntity.Type.valueOf(it) }

    @TypeConverter
    fun productTypeToString(type: IxdaDorItem.Type?) = type?.name

    @TypeConverter
    fun stringToProductType(type: String?) = type?.let { IxdaDorItem.Type.valueOf(it) }
}
