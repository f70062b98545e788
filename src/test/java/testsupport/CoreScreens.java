package testsupport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.UrlUtils;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Core screens under test: the served core config, a host for a screen, and the texts shown. */
public final class CoreScreens {

    private CoreScreens() {
    }

    /** Starts the content stand-in and waits for core's config, as the app fetches it at start. */
    public static void servedConfig() {
        Served.start();
        if (ConfigManager.getInstance().getCustomApiObj("appurls") == null) {
            ConfigManager.getInstance().downloadConfig(NdtvApplication.getApplication(),
                    UrlUtils.getConfigUrl(NdtvApplication.getApplication()), new ConfigManager.ConfigDownloadCallbacks() {
                        @Override
                        public void onSuccessConfigDownload(Configuration configuration) {
                        }

                        @Override
                        public void onErrorConfigDownload(String error) {
                        }
                    });
        }
        Served.await(() -> ConfigManager.getInstance().getCustomApiObj("appurls") != null);
    }

    /** A screen shown in core's activity frame (toolbar, drawer, bottom menu), as a section page is. */
    public static BaseActivity host(Fragment screen) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.setContentView(R.layout.activity_home);
        host.initViews();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commitNow();
        return host;
    }

    /** The visible texts under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first visible view showing the text, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
