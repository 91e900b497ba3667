/*
 * Converts between JSON objects and SubscriberDetailPojo in both directions, passing each
 * property's value to a per-type adapter obtained from the Moshi instance at construction.
 * fromJson matches keys against a fixed options list, stores each value in a local and clears that
 * property's bit in an int mask. It then builds the object directly when all 17 keys appeared, or
 * otherwise through a cached reflective constructor that uses the mask to fill in defaults. toJson
 * writes the same 17 keys in the same order. RolePojo and StatusPojo values go through whatever
 * adapters Moshi returns for those types.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo

class SubscriberDetailPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriberDetailPojo>() {
    /**
     * Key order here fixes the index selectName returns and the bit each property owns: index n
     * clears bit n in fromJson. A key that is added or moved must therefore be matched by its when
     * case, its mask constant and the full-mask check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "token",
        "firstName", "email", "roles", "profiles", "status", "lang", "logoutUri",
        "activeProfileId", "tenant", "ipressoTenant", "cardLastDigits", "msisdn",
        "crmPaymentSystem", "dateOfBirth", "gender")

    /**
     * Looked up for the primitive Int type and used only for the non-null id; its fromJson result
     * is still checked for null below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String? adapter serves all ten string properties; the property name given is just the
     * first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "token")

    private val nullableListOfRolePojoAdapter: JsonAdapter<List<SubscriberDetailPojo.RolePojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubscriberDetailPojo.RolePojo::class.java), emptySet(), "roles")

    private val nullableListOfProfilePojoAdapter: JsonAdapter<List<ProfilePojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProfilePojo::class.java), emptySet(), "profiles")

    private val nullableStatusPojoAdapter: JsonAdapter<SubscriberDetailPojo.StatusPojo?> =
        moshi.adapter(SubscriberDetailPojo.StatusPojo::class.java, emptySet(), "status")

    /**
     * Uses the boxed Integer class so activeProfileId can hold null, unlike the id read through
     * intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "activeProfileId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateOfBirth")

    private val nullableGenderTypePojoAdapter: JsonAdapter<GenderTypePojo?> =
        moshi.adapter(GenderTypePojo::class.java, emptySet(), "gender")

    @Volatile
    private var constructorRef: Constructor<SubscriberDetailPojo>? = null

    /**
     * The capacity 42 matches the result's length: 21 characters for the prefix and opening
     * parenthesis, 20 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("SubscriberDetailPojo").append(')')
        }
    }

    /**
     * Reads one JSON object whose keys may come in any order; a repeated key overwrites the
     * earlier value and keeps its bit cleared. Each local starts at a placeholder that only
     * reaches the object if its bit gets cleared.
     */
    override fun fromJson(reader: JsonReader): SubscriberDetailPojo {
        var id: Int = 0
        var token: String? = null
        var firstName: String? = null
        var email: String? = null
        var roles: List<SubscriberDetailPojo.RolePojo>? = null
        var profiles: List<ProfilePojo>? = null
        var status: SubscriberDetailPojo.StatusPojo? = null
        var lang: String? = null
        var logoutUri: String? = null
        var activeProfileId: Int? = null
        var tenant: String? = null
        var ipressoTenant: String? = null
        var cardLastDigits: String? = null
        var msisdn: String? = null
        var crmPaymentSystem: String? = null
        var dateOfBirth: ZonedDateTime? = null
        var gender: GenderTypePojo? = null
        // Starts with all 32 bits set, so a bit still set after the loop marks a property absent
        // from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _id = intAdapter.fromJson(reader)
                    // id is a non-null Int, so an explicit null throws instead of keeping the 0
                    // placeholder; an absent id never reaches this branch and is left to the
                    // constructor default.
                    if (_id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    } else {
                        id = _id
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null still clears the bit and passes null, so an explicit null
                    // overrides any default the property declares, while an absent key does not.
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    roles = nullableListOfRolePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    profiles = nullableListOfProfilePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    status = nullableStatusPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    lang = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    logoutUri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    activeProfileId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    tenant = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    ipressoTenant = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    cardLastDigits = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    msisdn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    crmPaymentSystem = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    dateOfBirth = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    gender = nullableGenderTypePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffe0000 has only bits 17 to 31 set, which means all 17 keys were read and the primary
        // constructor can take every value as read.
        if (mask0 == 0xfffe0000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SubscriberDetailPojo(
                id = id,
                token = token,
                firstName = firstName,
                email = email,
                roles = roles,
                profiles = profiles,
                status = status,
                lang = lang,
                logoutUri = logoutUri,
                activeProfileId = activeProfileId,
                tenant = tenant,
                ipressoTenant = ipressoTenant,
                cardLastDigits = cardLastDigits,
                msisdn = msisdn,
                crmPaymentSystem = crmPaymentSystem,
                dateOfBirth = dateOfBirth,
                gender = gender
            )
        } else {
            // At least one key was missing, so this uses the constructor that takes the extra Int
            // mask and marker parameters, looked up once and cached; Kotlin fills each parameter
            // whose bit is set from its declared default. Example: JSON with only id and token
            // leaves mask0 at 0xfffffffc, so firstName through gender all get defaults.
            val localConstructor: Constructor<SubscriberDetailPojo> = this.constructorRef ?:
                    SubscriberDetailPojo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        List::class.java, List::class.java, SubscriberDetailPojo.StatusPojo::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, ZonedDateTime::class.java, GenderTypePojo::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
                }
                // Arguments follow declaration order, then the mask and a null marker;
                // placeholders in masked positions are replaced by defaults.
                return localConstructor.newInstance(id, token, firstName, email, roles, profiles,
                    status, lang, logoutUri, activeProfileId, tenant, ipressoTenant, cardLastDigits,
                    msisdn, crmPaymentSystem, dateOfBirth, gender, mask0, null)
        }
    }

    /**
     * Writes every property, null ones included, in options order; whether nulls appear in the
     * output depends on the writer's serializeNulls setting. A null value_ throws, so nullable
     * values need the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SubscriberDetailPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)

        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("roles")
        nullableListOfRolePojoAdapter.toJson(writer, value_.roles)

        writer.name("profiles")
        nullableListOfProfilePojoAdapter.toJson(writer, value_.profiles)

        writer.name("status")
        nullableStatusPojoAdapter.toJson(writer, value_.status)

        writer.name("lang")
        nullableStringAdapter.toJson(writer, value_.lang)

        writer.name("logoutUri")
        nullableStringAdapter.toJson(writer, value_.logoutUri)

        writer.name("activeProfileId")
        nullableIntAdapter.toJson(writer, value_.activeProfileId)

        writer.name("tenant")
        nullableStringAdapter.toJson(writer, value_.tenant)

        writer.name("ipressoTenant")
        nullableStringAdapter.toJson(writer, value_.ipressoTenant)

        writer.name("cardLastDigits")
        nullableStringAdapter.toJson(writer, value_.cardLastDigits)

        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value_.msisdn)

        writer.name("crmPaymentSystem")
        nullableStringAdapter.toJson(writer, value_.crmPaymentSystem)

        writer.name("dateOfBirth")
        nullableZonedDateTimeAdapter.toJson(writer, value_.dateOfBirth)

        writer.name("gender")
        nullableGenderTypePojoAdapter.toJson(writer, value_.gender)

        writer.endObject()
    }
}
