/*
 * Shows a list of sections loaded from a link passed in the fragment arguments, and sets the host
 * activity's toolbar title. onCreate stores the link and title, starts bandwidth sampling and asks
 * the presenter for data. The presenter answers through onSettingsDataAvailable, which fills the
 * RecyclerView adapter, or through onError, and both stop the sampling. Item clicks either open a
 * web view in HomeActivity or build a feedback email. The email body carries device, network and
 * app details, plus an encrypted registration id rendered as hex.
 */
package com.cynera.ndtv.cricket.common.singleFragmentWithList

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.network.connectionclass.ConnectionClassManager
import com.facebook.network.connectionclass.DeviceBandwidthSampler
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.dto.Section
import com.cynera.ndtv.cricket.common.ui.BaseFragment
import com.cynera.ndtv.cricket.common.ui.HomeActivity
import com.cynera.ndtv.cricket.common.utilities.DividerItemDecorator
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper
import com.cynera.ndtv.cricket.settings.FeedBackFragment

import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.text.MessageFormat

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * A fragment representing a list of Items.
 */

class SingleFragmentWithList : BaseFragment(), SingleFragmentWithListContract.SettingsView, OnListFragmentInteractionListener {
    /**
     * Created and attached in onCreate and detached in onDestroy, so presenter callbacks can only
     * reach this view between those two calls.
     */
    private var mPresenter: SingleFragmentWithListPresenter? = null
    /**
     * Assigned in onCreateView only when the inflated root is a RecyclerView, and read there right
     * away, so a layout with another root type fails on first access.
     */
    private lateinit var mRecyclerView: RecyclerView;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each data delivery rather
     * than replaced.
     */
    private var mData: MutableList<Section>? = ArrayList()
    /**
     * Section link and title from the arguments; they stay empty when SECTION_LINK is missing or
     * empty.
     */
    private var mUrl: String = ""
    private var mTitlte: String = ""

    /**
     * Shared bandwidth singletons: the sampler measures while the list loads, and the manager's
     * current quality is later written into feedback emails.
     */
    private lateinit var mConnectionClassManager: ConnectionClassManager
    private lateinit var mDeviceBandwidthSampler: DeviceBandwidthSampler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = SingleFragmentWithListPresenter()
        mPresenter?.attachView(this)
        mConnectionClassManager = ConnectionClassManager.getInstance()

        mDeviceBandwidthSampler = DeviceBandwidthSampler.getInstance()
        // Sampling starts before the request is made and is stopped by whichever of the success or
        // error callbacks runs.
        mDeviceBandwidthSampler.startSampling()

        var bundle = arguments
        if (null != bundle) {
            // Nothing is requested and the toolbar is untouched unless a non-empty link was
            // supplied. The casts below assume the host is a HomeActivity and throw otherwise.
            if (!TextUtils.isEmpty(bundle.getString("SECTION_LINK"))) {
                mUrl = bundle.getString("SECTION_LINK").toString()
                (activity as HomeActivity).setToolbarSpinnerLayoutVisibility(View.GONE)
                (activity as HomeActivity).setToolbarTitleTextVisibility(View.VISIBLE)
                mTitlte = bundle.getString("TITLE").toString()
                (activity as HomeActivity).setToolbarTitle(mTitlte)
                // Issued from onCreate, before the view exists; the reply callback relies on
                // mRecyclerView having been set by then.
                mPresenter?.requestSettingsData(mUrl)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        if(view is RecyclerView){
            this.mRecyclerView = view
        }
        // Adds the divider drawing between rows; this runs once per view creation.
        val context = mRecyclerView.getContext()
        val drawable = ContextCompat.getDrawable(context, R.drawable.divider)
        val dividerItemDecoration = DividerItemDecorator(drawable)
        mRecyclerView.addItemDecoration(dividerItemDecoration)
        return view
    }

    /**
     * Throws when the fragment is not attached, because the activity is force-unwrapped.
     */
    override fun getContext(): Context? {
        return activity!!
    }

    override fun onResume() {
        super.onResume()
        // Page-view tracking runs only when a tracking listener exists and a title was set.
        if(null != castToTrackListner() && !TextUtils.isEmpty(mTitlte)) {
            castToTrackListner().onPageVisted(mTitlte)
            pushNonArticleScreenValue(mTitlte)
        }
    }

    /**
     * Read-only access to the section link and title taken from the arguments.
     */
    val listUrl: String
        get() = mUrl

    fun getLTitle(): String {
        return mTitlte
    }

    /**
     * Builds a new adapter on every delivery, with this fragment as the click listener, then ends
     * bandwidth sampling.
     */
    override fun onSettingsDataAvailable(data: List<Section>) {
        mData?.clear()
        mData?.addAll(data)
        mRecyclerView.adapter = SingleFragmentWithListAdapter(mData, this)

        mDeviceBandwidthSampler.stopSampling()
    }

    override fun onError(error: String) {
        mDeviceBandwidthSampler.stopSampling()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * getInstance writes the SECTION_LINK and TITLE keys that onCreate reads back.
     */
    companion object {

        @JvmStatic
        fun getInstance(sectionLink: String, title: String): SingleFragmentWithList {
            val fragment = SingleFragmentWithList()
            val args = Bundle()
            args.putString("SECTION_LINK", sectionLink)
            args.putString("TITLE", title)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null items, null types and types other than 10 and 15 are ignored. Type 10 opens the item's
     * url in HomeActivity's web view. Type 15 treats the item's url as the feedback recipient
     * address.
     */
    override fun onListFragmentInteraction(item: Section?) {
        if (null != item?.type) {
            when (item.type) {
                10 -> {
                    if (getActivity() is HomeActivity) {
                        (getActivity() as HomeActivity).replaceWebViewFragmentOnMainView(item.url)
                        (getActivity() as HomeActivity).setToolbarTitle(item.title)
                    }
                }

                15 -> {
                    // The feedback click is tracked only when a listener exists and this screen
                    // has a title; the email is sent either way.
                    if (null != castToTrackListner() && !TextUtils.isEmpty(mTitlte)) {
                        castToTrackListner().onEventTriggered("Click", "Feedback")
                        pushScreenEvent("Click", "Feedback")
                    }
                    getActivity()?.let {
                        postFeedBack(item.url, true, getString(R.string.feedback), it)
                    }
                }
            }
        }
    }
    /**
     * Uses ACTION_SENDTO with a bare mailto URI so only email apps match, and gives the recipient
     * through EXTRA_EMAIL. When no app can handle it, a toast is shown instead of crashing.
     */
    fun postFeedBack(email: String, shouldShowKey: Boolean, feedbackSubject: String, ctx: Context) {
        var intent:Intent = Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email)); // recipients
        intent.putExtra(Intent.EXTRA_SUBJECT, feedbackSubject);
        intent.putExtra(Intent.EXTRA_TEXT, getFeedbackExtraSubject(ctx,"") + "\n"); // email body
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(ctx.applicationContext, ctx.resources.getString(R.string.feed_back_alert_msg), Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /**
     * Puts the recipient in the mailto URI and starts through a chooser from ctx. The diagnostic
     * body is added only when shouldShowKey is true, and ctx must be non-null or the launch
     * throws.
     */
    fun XpostFeedBack(email: String, shouldShowKey: Boolean, feedbackSubject: String, ctx: Context?) {
        var intent:Intent = Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
        intent.setData(Uri.parse("mailto:"+email));
        intent.putExtra(Intent.EXTRA_SUBJECT, feedbackSubject);
        intent.putExtra(Intent.EXTRA_SUBJECT, feedbackSubject);
        if (ctx != null) {
            if (shouldShowKey) {
                intent.putExtra(Intent.EXTRA_TEXT, getFeedbackExtraSubject(ctx,"") + "\n"); // email body
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, "\n"); // email body
            }
        }

        try {
            ctx!!.startActivity(Intent.createChooser(intent, ctx.getResources().getString(R.string.sending_mail)))
        } catch (e: ActivityNotFoundException) {
            if (ctx != null) {
                Toast.makeText(ctx.applicationContext, ctx.getResources().getString(R.string.feed_back_alert_msg), Toast.LENGTH_LONG).show()
            }
            e.printStackTrace()
        }

    }

    /**
     * Passes MessageFormat labelled diagnostics: network type, OS release, app version, bandwidth
     * quality, carrier, the encrypted registration id, and then the signature from
     * getExtraSubject.
     */
    fun getFeedbackExtraSubject(ctx:Context,feedback:String):String {
        var appBuild: String =  Build.MANUFACTURER
        appBuild= appBuild.substring(0, 1).uppercase()+appBuild.substring(1)
        var body = MessageFormat.format("", feedback,"", "",  "", "",
            "\n", ctx.getString(R.string.network_info), getNetworkType(ctx),
        "\n",ctx.getString(R.string.device_os), Build.VERSION.RELEASE,
            "\n",ctx.getString(R.string.app_version_only), FeedBackFragment.getApplicationVersion(ctx),
            "\n",ctx.getString(R.string.network_speed), getNetworkStrength(ctx),
            "\n",ctx.getString(R.string.network_name), getNetworkProviderName(ctx),
            "\n",ctx.getString(R.string.devicetoken_info), encrypt(PreferenceHelper.getInstance(ctx).registrationId), "\n",getExtraSubject(ctx))
        return body
    }

    private fun getNetworkStrength(ctx:Context):String {
        // Returns the name of the bandwidth quality constant measured so far by the shared
        // manager; ctx is not used.
        return mConnectionClassManager.currentBandwidthQuality.toString()
    }

    private fun getExtraSubject(ctx:Context):String{
        var appBuild: String =  Build.MANUFACTURER
        // Capitalises the first letter of the manufacturer, so "abc" becomes "Abc". That value
        // goes with the model into the "sent from" part of the signature.
        appBuild= appBuild.substring(0, 1).uppercase()+appBuild.substring(1)
        var body = MessageFormat.format("", "----\n", ctx.getString(R.string.sent_via),
            ctx.getString(R.string.app_name), "Android App\n----",ctx.getString(R.string.new_line),ctx.getString(R.string.sent_from),appBuild, Build.MODEL)
        return body
    }

    /**
     * Returns "-" when there is no connected active network, or when its type is neither Wi-Fi nor
     * mobile.
     */
    fun getNetworkType(context:Context): String {
        val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val cInfo: NetworkInfo? = cm.activeNetworkInfo
        var networkType = "-"
        if (cInfo != null && cInfo.isConnected) {
            if (cInfo.type == ConnectivityManager.TYPE_WIFI) {
                networkType = context.getString(R.string.wifi)
            } else if (cInfo.type == ConnectivityManager.TYPE_MOBILE) {
                networkType = context.getString(R.string.mobile)
            }
        }
        return networkType
    }

    /**
     * Wi-Fi yields a fixed label, and mobile yields the operator name with a capital first letter,
     * for example "abc" to "Abc". An empty operator name makes substring throw, and the catch
     * keeps "-".
     */
    fun getNetworkProviderName(context:Context): String {
        val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val cInfo: NetworkInfo? = cm.activeNetworkInfo
        var netWorkProviderName = "-"
        if (cInfo != null && cInfo.isConnected) {
            if (cInfo.type == ConnectivityManager.TYPE_WIFI) {
                netWorkProviderName = context.getString(R.string.wifi_carrier)
            } else if (cInfo.type == ConnectivityManager.TYPE_MOBILE) {
                val cellularManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                try {
                    val networkOperatorName: String = cellularManager.networkOperatorName
                    netWorkProviderName = networkOperatorName.substring(0, 1).uppercase()+networkOperatorName.substring(1)
                } catch (e: StringIndexOutOfBoundsException) {
                }
            }
        }
        return netWorkProviderName
    }

    /**
     * Returns the cipher output as hex. Any of the listed crypto exceptions is printed and makes
     * the result an empty string.
     */
    fun encrypt(message: String): String {
        try {
            val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
            val key: Key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec("".toByteArray(charset("UTF-8"))))
            val iv = IvParameterSpec("".toByteArray(charset("UTF-8")))
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            return toHexString(cipher.doFinal(message.toByteArray(charset("UTF-8"))))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Masks each byte to 0..255 and writes it as two lowercase hex digits, padding single digits
     * with a zero. Byte -1 becomes "ff" and byte 10 becomes "0a", so the output is twice as long
     * as the input.
     */
    private fun toHexString(b: ByteArray): String {
        val hexString = StringBuffer()
        for (i in b.indices) {
            var plainText:String = Integer.toHexString(0xFF and b[i].toInt())
            if (plainText.length < 2) {
                plainText = "0" + plainText
            }
            hexString.append(plainText)
        }
        return hexString.toString()
    }

}
