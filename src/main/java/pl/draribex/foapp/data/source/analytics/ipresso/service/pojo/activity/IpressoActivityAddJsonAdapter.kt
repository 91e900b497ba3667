/*
 * Converts IpressoActivityAdd to and from JSON for Moshi. Field names are matched through one
 * Options table. Each value is handled by a nullable String, Int or Map adapter taken from the
 * Moshi instance at construction. Reading accepts keys in any order and builds the object once the
 * JSON object closes. Writing emits all five keys in a fixed order.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IpressoActivityAddJsonAdapter(
         moshi: Moshi
         ) : JsonAdapter<IpressoActivityAdd>() {
        /**
         * The index order here must match the when branches in fromJson: 0 is idCustomer and 4 is
         * parameter.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("idCustomer",
                        "typeContact",
                        "idContact",
                        "key",
                        "parameter")
        
                private val nullableStringAdapter: JsonAdapter<String?> =
                                moshi.adapter(String::class.java, emptySet(), "idCustomer")
        /**
         * javaObjectType requests the boxed Integer adapter, so a JSON null reads as null instead
         * of failing as a primitive int would.
         */
        private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
                        emptySet(), "typeContact")
        /**
         * Map values are decoded as Any through Moshi's object adapter, so a number such as 3
         * comes back as the Double 3.0.
         */
        private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?>
                = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                Any::class.java), emptySet(), "parameter")
        
        override fun toString(): String = buildString(40) {
         append("GeneratedJsonAdapter(").append("IpressoActivityAdd").append(')') }
        
        override fun fromJson(reader: JsonReader): IpressoActivityAdd = reader.run {
        // Keys that are absent leave these values null, so a missing field and an explicit null
        // give the same object.
        var idCustomer: String? = null
        var typeContact: Int? = null
        var idContact: String? = null
        var key: String? = null
        var parameter: Map<String, Any>? = null
        beginObject()
        while (hasNext()) {
          // If a key appears twice, the later value overwrites the earlier one.
          when (selectName(options)) {
            0 -> idCustomer = nullableStringAdapter.fromJson(reader)
            1 -> typeContact = nullableIntAdapter.fromJson(reader)
            2 -> idContact = nullableStringAdapter.fromJson(reader)
            3 -> key = nullableStringAdapter.fromJson(reader)
            4 -> parameter = nullableMapOfStringAnyAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              skipName()
              // Drops the unknown key together with its whole value, including any nested objects
              // or arrays.
              skipValue()
            }
          }
        }
        endObject()
        IpressoActivityAdd(
            idCustomer = idCustomer,
            typeContact = typeContact,
            idContact = idContact,
            key = key,
            parameter = parameter
        )
      }
        
        override fun toJson(writer: JsonWriter, value: IpressoActivityAdd?) {
        if (value == null) {
          // A null top-level value is rejected here. Callers that need null output must use
          // nullSafe().
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    		writer.run {
        beginObject()
        // Null fields go through the nullable adapters. Whether they are written as null or left
        // out entirely depends on the writer's serializeNulls setting.
        writer.name("idCustomer")
        nullableStringAdapter.toJson(writer, 
                value.idCustomer)
        writer.name("typeContact")
        nullableIntAdapter.toJson(writer, 
                value.typeContact)
        writer.name("idContact")
        nullableStringAdapter.toJson(writer, 
                value.idContact)
        writer.name("key")
        nullableStringAdapter.toJson(writer, 
                value.key)
        writer.name("parameter")
        nullableMapOfStringAnyAdapter.toJson(writer, 
                value.parameter)
        endObject()
        }
      }
        
        }
