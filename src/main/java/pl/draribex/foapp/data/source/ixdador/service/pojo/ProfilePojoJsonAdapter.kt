/*
 * Converts ProfilePojo to and from a JSON object with Moshi, reading eight known keys and skipping
 * all others. fromJson fills one local per key through shared per-type adapters and records in a
 * bitmask which keys appeared. That mask decides between the plain constructor and Kotlin's
 * default-arguments constructor, which is looked up by reflection and then cached. toJson writes
 * the same keys in the same order, so the JSON key "kids" maps to the isKid property in both
 * directions.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfilePojoJsonAdapter(moshi: Moshi) : JsonAdapter<ProfilePojo>() {
    /**
     * Order matters: selectName returns the index into this list, and index i is the property
     * whose bit i is cleared in fromJson.
     */
    private val options = JsonReader.Options.of(
        "id", "name", "uid", "token", "color", "createdAt", "kids", "avatar",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isKid")
    private val nullableProfileAvatarPojoAdapter: JsonAdapter<ProfileAvatarPojo?> = moshi.adapter(ProfileAvatarPojo::class.java, emptySet(), "avatar")

    /**
     * Holds the default-arguments constructor after its first lookup by reflection; volatile so a
     * stored reference is seen by other threads, and two threads that race on the first lookup at
     * worst both perform it.
     */
    @Volatile
    private var constructorRef: Constructor<ProfilePojo>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProfilePojo").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfilePojo {
        var id: Int? = null
        var name: String? = null
        var uid: String? = null
        var token: String? = null
        var color: String? = null
        var createdAt: String? = null
        var isKid: Boolean? = null
        var avatar: ProfileAvatarPojo? = null
        // Each property read from JSON clears its bit; set bits mean "use the default value"
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped without failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is kept as null and still clears the bit, so an explicit null
                    // overrides the property's default; a repeated key overwrites the earlier
                    // value.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    uid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // The JSON key for this property is "kids", not "isKid".
                    isKid = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    avatar = nullableProfileAvatarPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 7 are all cleared only when every key appeared, because masking -1 with 0xfe
        // through 0x7f leaves 0xffffff00; in that case the ordinary constructor is enough.
        if (mask0 == 0xffffff00.toInt()) {
            return ProfilePojo(
                id = id,
                name = name,
                uid = uid,
                token = token,
                color = color,
                createdAt = createdAt,
                isKid = isKid,
                avatar = avatar
            )
        }
        // Some properties were absent: use the synthetic defaults constructor
        val localConstructor: Constructor<ProfilePojo> = this.constructorRef
            ?: ProfilePojo::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                ProfileAvatarPojo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The default-arguments constructor takes the values, the mask and a null marker, and uses
        // the declared default for each property whose bit is still set; for example, if only id
        // and name appear the mask is 0xfffffffc, so uid through avatar get their defaults.
        return localConstructor.newInstance(
            id,
            name,
            uid,
            token,
            color,
            createdAt,
            isKid,
            avatar,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfilePojo?) {
        if (value == null)
            // Nullable values must go through nullSafe(), which deals with null before this
            // adapter is called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written on each call; a null value is passed on to the writer, whose
        // serializeNulls setting decides whether that key appears in the output.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("kids")
        nullableBooleanAdapter.toJson(writer, value.isKid)
        writer.name("avatar")
        nullableProfileAvatarPojoAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }
}
