/*
 * Converts ItemPojo to and from a JSON object with "id" and "type" keys, passing each value to an
 * adapter obtained from Moshi. While reading, a bit mask records which keys appeared. If both
 * appeared, the constructor is called directly. Otherwise a defaults constructor is looked up once
 * by reflection, cached, and given the mask so absent parameters take their defaults. Writing
 * emits both keys.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import java.lang.reflect.Constructor

class ItemPojoJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ItemPojo>() {
	/**
	 * Index order matches the branches below: 0 selects "id", 1 selects "type".
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
		emptySet(), "id")

	private val ixdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo> =
			moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "type")

	/**
	 * Filled on first use; racing threads may each look it up, but they store the same
	 * constructor.
	 */
	@Volatile
	private var constructorRef: Constructor<ItemPojo>? = null

	override fun toString(): String = buildString(30) {
		append("GeneratedJsonAdapter(").append("ItemPojo").append(')')
	}

	override fun fromJson(reader: JsonReader): ItemPojo {
		var id: Int? = null
		var type: IxdaDorItemTypePojo? = null
		// Bit 0 stands for id and bit 1 for type, and a bit is cleared when its key is read;
		// reading both gives -1 and ~1 and ~2 = 0xfffffffc.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					id = this.nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					type = this.ixdaDorItemTypePojoAdapter.fromJson(reader)
					// An explicit JSON null is rejected for "type" but accepted for "id".
					if (type == null) {
						throw Util.unexpectedNull("type", "type", reader)
					}
					mask0 = mask0 and 0xfffffffd.toInt()
				}
			}
		}
		reader.endObject()
		return if (mask0 == 0xfffffffc.toInt()) {
			@Suppress("UNCHECKED_CAST")
			ItemPojo(
			    id = id,

			    type = type as IxdaDorItemTypePojo
			)
		} else {
			// For example, with only "type" present the mask is 0xfffffffe, so the constructor
			// supplies id's default.
			val localConstructor: Constructor<ItemPojo> = this.constructorRef ?:
				ItemPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
				IxdaDorItemTypePojo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			localConstructor.newInstance(
			    id,
			    type,
			    mask0,
			    null
			)
			}
	}

	override fun toJson(writer: JsonWriter, value_: ItemPojo?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		this.nullableIntAdapter.toJson(writer, value_.id)
		writer.name("type")
		this.ixdaDorItemTypePojoAdapter.toJson(writer, value_.type)
		writer.endObject()
	}
}
