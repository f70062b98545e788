package com.velvino.core.io.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Core's Retrofit client. Every ApiService call passes its full URL (@Url), so the base URL only
 * completes relative ones: it is the content host (a string resource). Replies of enqueued calls
 * are delivered on the main thread, as Retrofit does on a device.
 */
public class RetrofitInstance {

    private static Retrofit sRetrofit;

    private RetrofitInstance() {
    }

    public static synchronized Retrofit getRetrofitInstance() {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(NdtvApplication.getApplication().getString(R.string.core_content_base_url))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return sRetrofit;
    }
}
