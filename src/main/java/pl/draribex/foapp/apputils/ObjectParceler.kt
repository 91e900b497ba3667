/*
 * Parcels any object as JSON through Moshi, with the ZonedDateTime adapter added. write stores the
 * object's runtime class, then its JSON; create reads the class first and, if there is one, builds
 * an adapter for that type to parse the JSON. A null class gives a null result. Failures are
 * logged: a failed write stores a null class, and a failed create returns null.
 */
package pl.draribex.foapp.apputils

import android.os.Parcel

import com.squareup.moshi.Moshi

import java.lang.reflect.Type

import kotlinx.parcelize.Parceler

import pl.draribex.foapp.apputils.datetime.ZonedDateTimeAdapter

import timber.log.Timber

object ObjectParceler : Parceler<Any?> {

    private val customAdapters = arrayOf<Any>(
        ZonedDateTimeAdapter,
    )

    private val anyAdapter = Moshi.Builder()
        .apply { customAdapters.forEach(this::add) }
        .build()
        .adapter(Any::class.java)

    override fun create(parcel: Parcel): Any? =
        try {
            val type = parcel.readSerializable() as Type?
            if (type != null) {
                // A non-null class is always written followed by its JSON, so the string is
                // expected to be here.
                val json = parcel.readString()!!
                Moshi.Builder()
                    .apply { customAdapters.forEach(this::add) }
                    .build()
                    .adapter<Any>(type)
                    .fromJson(json)!!
            } else null
        } catch (error: Throwable) {
            Timber.e(error, "Failed creating of object from parcel")
            null
        }

    override fun Any?.write(parcel: Parcel, flags: Int) {
        try {
            val json = anyAdapter.toJson(this)
            parcel.writeSerializable(this?.javaClass)
            parcel.writeString(json)
        } catch (error: Throwable) {
            Timber.e(error, "Failed writing object (${this?.javaClass?.simpleName}) to parcel")
            parcel.writeSerializable(null)
        }
    }
}
