/*
 * Supplies the shared networking pieces that HTTP clients resolve through Koin: a disk cache, a
 * persistent cookie store with its cookie manager, and the configured Moshi. The module is created
 * at start, so its singles are built eagerly when Koin starts rather than on first lookup. Moshi
 * is a factory and is rebuilt on every lookup in two stages, so the polymorphic Product adapter
 * can fall back to the adapter from the first stage.
 */
package pl.draribex.foapp.appstructure.di.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.util.Date
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import pl.draribex.foapp.apputils.datetime.LocalDateTimeAdapter
import pl.draribex.foapp.apputils.datetime.ZonedDateTimeAdapter
import pl.draribex.foapp.data.source.ixdador.keeper.HttpSessionKeeperImpl
import pl.draribex.foapp.data.source.ixdador.service.pojo.MenuItemDisplayTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.prilatro.redcdn.portal.models.EpgProgram
import pl.prilatro.redcdn.portal.models.LiveChannel
import pl.prilatro.redcdn.portal.models.Product
import pl.prilatro.redcdn.portal.network.PersistentCookieStore

/**
 * 10 * 1024 * 1024 = 10,485,760 bytes; this fits in an Int and is widened with toLong where the
 * Cache is built.
 */
private const val CACHE_SIZE = 10 * 1024 * 1024 // 10 MiB
private const val COOKIE_STORE_NAME = "ServiceCookies"

const val TIMEOUT_IN_SEC: Long = 30

val networkModule = module(
	createdAtStart = true
) {
	single {
		val cacheDir = androidContext().cacheDir
		Cache(cacheDir, CACHE_SIZE.toLong())
	}

	// Bound under the CookieStore interface so the CookieManager below can resolve it with get().
	single<CookieStore> {
		PersistentCookieStore(
			androidContext(),
			COOKIE_STORE_NAME
		)
	}

	// ACCEPT_ALL stores every cookie a server sends, whatever its domain.
	single<CookieHandler> {
		CookieManager(get(), CookiePolicy.ACCEPT_ALL)
	}

	// A factory, so every get() builds a new Moshi, including one for each Retrofit instance.
	factory {
		Moshi.Builder()
			.apply {
				add(ZonedDateTimeAdapter)
				add(LocalDateTimeAdapter)

				add(Date::class.java, Rfc3339DateJsonAdapter())

				// Static enum adapters
				add(
					SectionContentTypePojo::class.java,
					EnumJsonAdapter.create(SectionContentTypePojo::class.java)
						.withUnknownFallback(SectionContentTypePojo.NOT_KNOWN)
				)
				// Each enum adapter maps a JSON value that matches no constant to NOT_KNOWN
				// instead of failing the whole parse.
				add(
					MenuItemDisplayTypePojo::class.java,
					EnumJsonAdapter.create(MenuItemDisplayTypePojo::class.java)
						.withUnknownFallback(MenuItemDisplayTypePojo.NOT_KNOWN)
				)
				add(
					IxdaDorItemTypePojo::class.java,
					EnumJsonAdapter.create(IxdaDorItemTypePojo::class.java)
						.withUnknownFallback(IxdaDorItemTypePojo.NOT_KNOWN)
				)
				add(
					BookmarkTypePojo::class.java,
					EnumJsonAdapter.create(BookmarkTypePojo::class.java)
						.withUnknownFallback(BookmarkTypePojo.NOT_KNOWN)
				)
			}
			.build()
			.let {
				// Polymorphic Product adapter, falling back to the plain Product adapter
				it.newBuilder()
					.add(
						PolymorphicJsonAdapterFactory.of(Product::class.java, "type")
							.withSubtype(LiveChannel::class.java, "LIVE")
							.withSubtype(EpgProgram::class.java, "PROGRAMME")
							.withFallbackJsonAdapter(it.adapter<Any>(Product::class.java as java.lang.reflect.Type))
					)
					.build()
			}
	}

	// Binds the companion object itself, so lookups resolve by the Companion type and always
	// return that one instance.
	single { HttpSessionKeeperImpl.Companion }
}
