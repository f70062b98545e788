/*
 * Shows a feedback text box and, when its submit button is tapped, builds a mail intent addressed
 * to the feedback address from resources. The mail body is the typed text followed by the app
 * version name and the Android release. The intent goes through a chooser; if no activity can take
 * it, a long toast is shown instead. getApplicationVersion is static, so other code can read the
 * installed version name without an instance of this fragment.
 */
package com.cynera.ndtv.cricket.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;

/**
 * The feedback screen: the user writes a note and sends it by mail, with the app and Android
 * versions added below it.
 */
public class FeedBackFragment extends BaseFragment implements View.OnClickListener {

    private EditText mFeedbackText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback_layout, container, false);
        mFeedbackText = view.findViewById(R.id.feedback_txt);
        view.findViewById(R.id.submit_feedback_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // ACTION_SENDTO with a bare mailto: URI limits the choices to mail apps; the recipient
        // goes in EXTRA_EMAIL rather than in the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.feedback_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback));
        // Body layout: the note, a blank line, then "<version label> <versionName>" and "<OS
        // label> <release>" on separate lines.
        intent.putExtra(Intent.EXTRA_TEXT, mFeedbackText.getText() + "\n\n" + getString(R.string.app_version_only)
                + " " + getApplicationVersion(context) + "\n" + getString(R.string.device_os) + " " + Build.VERSION.RELEASE);
        // The catch turns a missing mail app into a toast instead of a crash.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.sending_mail)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.feed_back_alert_msg, Toast.LENGTH_LONG).show();
        }
    }

    /** The installed version name, "" when the package can't be read. */
    public static String getApplicationVersion(Context context) {
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
