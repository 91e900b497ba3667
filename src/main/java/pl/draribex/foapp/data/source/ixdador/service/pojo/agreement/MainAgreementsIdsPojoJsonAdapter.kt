/*
 * Reads and writes MainAgreementsIdsPojo, whose two properties are both required and non-null.
 * Both values go through one AgreementIdPojo adapter. A JSON null for either key fails as soon as
 * it is read, while a key absent from the object fails only after the whole object has been
 * consumed. There is no mask or defaults constructor here, because the constructor is always
 * called with both values.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MainAgreementsIdsPojoJsonAdapter(moshi: Moshi) : JsonAdapter<MainAgreementsIdsPojo>() {
    private val options = JsonReader.Options.of(
        "privacy-policy", "terms-and-conditions"
    )

    /**
     * A single adapter serves both properties since they share the AgreementIdPojo type.
     */
    private val agreementIdPojoAdapter: JsonAdapter<AgreementIdPojo> =
        moshi.adapter(AgreementIdPojo::class.java, emptySet(), "privacyPolicy")


    /**
     * 43 is 21 prefix characters, 21 for the class name and 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("MainAgreementsIdsPojo").append(')')
        }

    override fun fromJson(reader: JsonReader): MainAgreementsIdsPojo {
        var privacyPolicy: AgreementIdPojo? = null
        var termsAndConditions: AgreementIdPojo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and keys outside options are skipped
            // with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result throws a JsonDataException naming both the Kotlin property and
                    // the JSON key.
                    privacyPolicy = agreementIdPojoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "privacyPolicy",
                            "privacy-policy",
                            reader
                        )
                }
                1 -> {
                    termsAndConditions = agreementIdPojoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "termsAndConditions",
                            "terms-and-conditions",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, and missingProperty then reports it.
        // privacyPolicy is checked first, so when both keys are missing only that one is reported.
        return MainAgreementsIdsPojo(
            privacyPolicy = privacyPolicy
                ?: throw Util.missingProperty(
                    "privacyPolicy",
                    "privacy-policy",
                    reader
                ),
            termsAndConditions = termsAndConditions
                ?: throw Util.missingProperty(
                    "termsAndConditions",
                    "terms-and-conditions",
                    reader
                )
        )
    }

    /**
     * Null input throws, and both keys are always written, privacy-policy first.
     */
    override fun toJson(writer: JsonWriter, value_: MainAgreementsIdsPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("privacy-policy")
        agreementIdPojoAdapter.toJson(writer, value_.privacyPolicy)
        writer.name("terms-and-conditions")
        agreementIdPojoAdapter.toJson(writer, value_.termsAndConditions)
        writer.endObject()
    }
}
