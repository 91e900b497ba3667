/*
 * Manages offline media storage: one persistent download cache, a network data source factory, an
 * ExoPlayer DownloadManager and helpers that cache or remove external subtitle files. Every
 * component is created lazily, and the SQLite database provider and SimpleCache are built once and
 * shared. The download manager and the player-facing dataSourceFactory therefore read and write
 * the same cache directory. Subtitles are fetched through dataSourceFactory and written into that
 * cache. They are removed by rebuilding the same default cache key from their URI.
 */
package com.ixdador.player.lib.offline

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.ext.cronet.CronetDataSource
import com.google.android.exoplayer2.ext.cronet.CronetEngineWrapper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.ixdador.player.util.Logger
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

class OfflineProvider(
    private val context: Context,
    private val downloadManagerThreadsNumber: Int = 6,
    private val useCronetForNetworking: Boolean = true,
    private val userAgent: String = Util.getUserAgent(context.applicationContext, USER_AGENT_APP_NAME)
) {

    companion object {
        private const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
        private const val USER_AGENT_APP_NAME = "demo-media-app"

        val TAG = OfflineProvider::class.java.simpleName
    }

    private val databaseProvider: ExoDatabaseProvider by lazy {
        ExoDatabaseProvider(context)
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, so app-internal storage
     * is used instead.
     */
    private val downloadDirectory: File by lazy {
        context.getExternalFilesDir(null) ?: context.filesDir
    }

    /**
     * NoOpCacheEvictor never evicts, so cached downloads stay until removed explicitly. ExoPlayer
     * allows only one SimpleCache per directory at a time, which is why this single lazy instance
     * is shared.
     */
    private val downloadCache: SimpleCache by lazy {
        val downloadContentDirectory = File(downloadDirectory, DOWNLOAD_CONTENT_DIRECTORY)
        SimpleCache(downloadContentDirectory, NoOpCacheEvictor(), databaseProvider)
    }

    val httpDataSourceFactory: HttpDataSource.Factory by lazy {
        // Cronet is used by default; passing false for useCronetForNetworking switches to the
        // plain HTTP stack, and both use the same userAgent.
        if (useCronetForNetworking) buildCronetHttpDataSource() else buildHttpDataSource()
    }

    /**
     * The pool size caps how many download tasks can run in parallel (6 by default).
     */
    val downloadManager: DownloadManager by lazy {
        DownloadManager(
            context, databaseProvider, downloadCache, httpDataSourceFactory,
            Executors.newFixedThreadPool(downloadManagerThreadsNumber)
        )
    }

    private fun buildCronetHttpDataSource(): CronetDataSource.Factory {
        val cronetEngineWrapper = CronetEngineWrapper(context.applicationContext, userAgent, false)
        return CronetDataSource.Factory(cronetEngineWrapper, Executors.newSingleThreadExecutor())
    }

    private fun buildHttpDataSource(): DefaultHttpDataSource.Factory {
        return DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
    }

    /**
     * Playback reads hit downloadCache first and fall back to the network (through
     * DefaultDataSourceFactory, which also handles local and asset URIs) without storing what is
     * fetched.
     */
    val dataSourceFactory: CacheDataSource.Factory by lazy {
        val upstreamFactory = DefaultDataSourceFactory(context, httpDataSourceFactory)
        buildReadOnlyCacheDataSource(upstreamFactory, downloadCache)
    }

    fun downloadExternalSubtitles(subtitlesUri: Uri, notifySubtitlesCached: () -> Unit) {
        try {
            // The outer CacheDataSource uses its default cache sink, so bytes read through the
            // read-only source are written into downloadCache here.
            val cacheDataSource =
                CacheDataSource(downloadCache, dataSourceFactory.createDataSource())
            val dataSpec = DataSpec(subtitlesUri)
            val cacheWriter = CacheWriter(cacheDataSource, dataSpec, null,
                object : CacheWriter.ProgressListener {
                    override fun onProgress(
                        requestLength: Long,
                        bytesCached: Long,
                        newBytesCached: Long
                    ) {
                        Logger.d(
                            TAG,
                            "Progress of downloading subtitles: $requestLength , $bytesCached, $newBytesCached"
                        )
                        // The callback fires once cached bytes reach the request length, for
                        // example 2048 of 2048, and not on earlier partial progress.
                        if (requestLength == bytesCached) {
                            notifySubtitlesCached()
                        }
                    }
                })
            val key = CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)
            // cache() blocks the calling thread until the whole resource is cached; I/O failures
            // are logged and swallowed, so notifySubtitlesCached is simply never called.
            cacheWriter.cache()
        } catch (e: IOException) {
            Logger.e(TAG, "Cannot download subtitles: ${e.message}")
        }
    }

    fun removeExternalSubtitles(subtitlesUri: String) {
        val downloadsDataSpec = DataSpec(Uri.parse(subtitlesUri))
        // This uses the same default key derivation as downloadExternalSubtitles, so passing the
        // same URI string targets the same cached resource.
        val key = CacheKeyFactory.DEFAULT.buildCacheKey(downloadsDataSpec)
        downloadCache.removeResource(key)
    }

    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: DataSource.Factory,
        cache: Cache
    ): CacheDataSource.Factory {
        // A null write sink keeps this factory from adding data to the cache.
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads skip the cache after a cache error and go
        // upstream.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

}
