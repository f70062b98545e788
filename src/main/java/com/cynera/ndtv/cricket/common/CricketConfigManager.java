/*
 * Downloads the cricket configuration as XML text through the connection manager, parses it with
 * Simple XML into a Configuration on a background thread, and reports the outcome to a listener on
 * the main thread. The parsed object stays on the singleton and is returned by
 * getCricketConfiguration. Callers should wait for onConfigDownloadSuccess before reading it.
 * cleanUp drops the singleton and its state, so the next getInstance builds a fresh manager.
 */
package com.cynera.ndtv.cricket.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.common.dto.Configuration;
import com.cynera.ndtv.cricket.common.io.CricketConnectionManager;
import com.cynera.ndtv.cricket.common.utilities.Constants;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class CricketConfigManager extends BaseManager implements Constants.CustomAPIConstants {

    private CricketConnectionManager mCricketConnectionManager = null;
    /**
     * Created under the class lock in getInstance.
     */
    private static CricketConfigManager sCricketManager =  null;

    /**
     * Written on the parsing thread and read by getCricketConfiguration.
     */
    private Configuration mConfiguration;

    /**
     * Private constructor
     */
    private CricketConfigManager() {
        mCricketConnectionManager = new CricketConnectionManager();
    }
    /**
     * Create single instance of the configuration manager
     * @return ConfigurationManager object
     */
    public static synchronized CricketConfigManager getInstance() {
        if(sCricketManager == null) {
            sCricketManager = new CricketConfigManager();
        }
        return sCricketManager;
    }

    /**
     *  Method to parse NDTV cricket config
     * @param context Activity context
     */
    public void parseCricketConfig(Context context, final CricketConfigListener configListener) {
        // With a null context or listener no request is made and no callback ever fires.
        if(context != null && configListener != null) {
            final Response.ErrorListener errorListener = configErrorListener();
            mCricketConnectionManager.parseCricketConfig(context,
                    configSuccessListener(context, configListener),
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network error the logging listener runs first, then the caller
                            // is told the download failed.
                            errorListener.onErrorResponse(error);
                            configListener.onConfigDownloadFailed();
                        }
                    });
        }
    }

    /**
     *  Listener for the successful call back from the server configuration response.
     * @param context Activity context
     */
    private Response.Listener<String> configSuccessListener(final Context context, final
    CricketConfigListener configListener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                // A null or empty body counts as failure and is reported at once on the thread
                // Volley delivered the response on.
                if (!TextUtils.isEmpty(response)) {
                    if (configListener != null) {
                        // Keeps the XML parse off the thread that delivered the response.
                        Thread configParsingThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Serializer serializer = new Persister();
                                boolean parsed = false;
                                try {
                                    // If parsing throws, mConfiguration keeps its earlier value
                                    // (null on first load) and failure is posted.
                                    mConfiguration = serializer.read(Configuration.class, response);
                                    parsed = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Copied into a final local so the posted Runnable can capture the
                                // parse result.
                                final boolean parseSucceeded = parsed;
                                // Posting to the main looper makes both success and failure arrive
                                // on the UI thread.
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (configListener != null) {
                                            if (parseSucceeded) {
                                                configListener.onConfigDownloadSuccess();
                                            } else {
                                                configListener.onConfigDownloadFailed();
                                            }
                                        }
                                    }
                                });
                            }
                        });
                        configParsingThread.start();
                    }
                } else {
                    if (configListener != null) {
                        configListener.onConfigDownloadFailed();
                    }
                }
            }
        };
    }

    /**
     * Listener for the failed call back from the server configuration response.
     */
    private Response.ErrorListener configErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Cricket Manager - >","Config download Failed");
            }
        };
    }

    /**
     * @return ndtv cricket configuration
     */
    public Configuration getCricketConfiguration() {
        // Null before the first successful parse and after cleanUp; a failed later parse keeps the
        // earlier result.
        if(mConfiguration == null) {
            return null;
        } else {
            return mConfiguration;
        }
    }


    /**
     * Clear the reference objects.
     */
    @Override
    public void cleanUp() {
        // After this the next getInstance call creates a new manager with its own connection
        // manager.
        sCricketManager = null;
        mCricketConnectionManager = null;
        mConfiguration = null;
    }
}
