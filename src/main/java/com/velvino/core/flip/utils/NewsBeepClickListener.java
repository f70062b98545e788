/*
 * Callback interface receiving a clicked view with its time text and URL.
 */
package com.velvino.core.flip.utils;

import android.view.View;

public interface NewsBeepClickListener {
    void onNewsItemClicked(View v, String timeInfo, String url);
}
