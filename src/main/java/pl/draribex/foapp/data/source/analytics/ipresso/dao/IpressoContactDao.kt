/*
 * Stores one contact (ID, type code, email and phone) in its own private SharedPreferences file
 * and reads the fields back. getContactData bundles the ID, type and email.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.dao

import android.content.Context
import pl.draribex.foapp.domain.model.analytics.ContactData
import timber.log.Timber

class IpressoContactDao(private val ctx: Context) {

	companion object {
		private const val SHARED_PREF_NAME = "IPRESSO_CONTACT"
		private const val CONTACT_ID = "contactId"
		private const val CONTACT_TYPE = "contactType"
		private const val CONTACT_EMAIL = "contactEmail"
		private const val CONTACT_PHONE = "contactPhone"
	}

	private val prefs by lazy { ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE) }

	fun setContact(contactId: String, contactType: ContactData.Type, contactEmail: String, contactPhone: String) {
		Timber.d("setContact id: $contactId type: $contactType contactEmail: <$contactEmail>")
		// clear() removes every earlier key, so the file holds only this contact; commit() writes
		// synchronously before returning.
		prefs.edit()
			.clear()
			.putString(CONTACT_ID, contactId)
			.putInt(CONTACT_TYPE, contactType.id)
			.putString(CONTACT_EMAIL, contactEmail)
			.putString(CONTACT_PHONE, contactPhone)
			.commit()
	}

	fun getContactType(): ContactData.Type {
		// A missing key yields NONE's id, and a stored code matching no Type also maps to NONE.
		val type = prefs.getInt(CONTACT_TYPE, ContactData.Type.NONE.id)
		return ContactData.Type.values().find { type == it.id } ?: ContactData.Type.NONE
	}

	fun getContactId(): String {
		Timber.d("try getContactId ?")
		// A missing ID gives the literal "def val" and not an empty string; "null val" appears
		// only if the lookup itself returns null.
		val contactId = prefs.getString(CONTACT_ID, "def val")
			?: "null val"
		Timber.d("getContactId $contactId")
        return contactId
	}

	/**
	 * These getters fetch the preferences through ctx each call instead of the lazy prefs, reading
	 * the same named file.
	 */
	fun getContactEmail(): String = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
		.getString(CONTACT_EMAIL, "") ?: ""

	fun getContactPhone(): String = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
		.getString(CONTACT_PHONE, "") ?: ""

	/**
	 * The phone is not in the triple; getContactPhone reads it separately.
	 */
	fun getContactData(): Triple<String, ContactData.Type, String> {
		return Triple(getContactId(), getContactType(), getContactEmail())
	}
}
