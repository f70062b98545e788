package com.velvino.core.ui.comments.io;

import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a comment to the comments service: the parameters as a form, with the given method.
 * It blocks, so callers stay off the main thread.
 */
public class CommentConnectionManager {

    /** The service's reply, or null when it could not be reached or refused the comment. */
    public String HttpPostRequest(String url, Bundle params, String method) {
        Uri.Builder form = new Uri.Builder();
        for (String key : params.keySet()) {
            form.appendQueryParameter(key, params.getString(key));
        }
        byte[] body = form.build().getEncodedQuery() == null ? new byte[0]
                : form.build().getEncodedQuery().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.toUpperCase());
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, read);
                }
                return reply.toString("UTF-8");
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
