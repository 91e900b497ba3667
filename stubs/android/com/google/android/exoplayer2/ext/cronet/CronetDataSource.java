// Stand-in for the ExoPlayer Cronet extension (com.google.android.exoplayer2.ext.cronet, 2.14.2): no
// registry reachable here serves it, so this small replacement hands the work to the served core
// module: there is no Cronet engine here, so the factory falls back to DefaultHttpDataSource
// (HttpURLConnection), as the extension's factory does when no engine can be had.
package com.google.android.exoplayer2.ext.cronet;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.concurrent.Executor;

/** An HTTP data source; here a DefaultHttpDataSource with the engine's user agent. */
public class CronetDataSource extends DefaultHttpDataSource {
    @SuppressWarnings("deprecation")
    CronetDataSource(String userAgent, HttpDataSource.RequestProperties defaultRequestProperties) {
        super(userAgent, DEFAULT_CONNECT_TIMEOUT_MILLIS, DEFAULT_READ_TIMEOUT_MILLIS,
                /* allowCrossProtocolRedirects= */ false, defaultRequestProperties);
    }

    /** Makes CronetDataSources with the engine's user agent and the default request properties. */
    public static final class Factory extends HttpDataSource.BaseFactory {
        private final CronetEngineWrapper cronetEngineWrapper;

        /** The executor would run the Cronet engine's callbacks; the HTTP stand-in reads on the caller's thread. */
        public Factory(CronetEngineWrapper cronetEngineWrapper, Executor executor) {
            this.cronetEngineWrapper = cronetEngineWrapper;
        }

        @Override
        protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
            return new CronetDataSource(cronetEngineWrapper.getUserAgent(), defaultRequestProperties);
        }
    }
}
