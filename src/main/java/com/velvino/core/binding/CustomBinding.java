/*
 * Data-binding adapters that let layout XML set view state through custom attributes: Glide image
 * loading, an icon span in text, typeface weight, checked state, input errors, compound drawables,
 * visibility, strike-through, paging, padding, size, margins and nested scrolling. Every method is
 * static, shares no state, and is called by generated binding code each time its bound expression
 * changes. Several attribute names are bound more than once with different view types, as with
 * isBold, drawableStart and drawableEnd, and binding picks the method whose first parameter
 * matches the view in the layout. Float dimensions are cast to int, so they are truncated to whole
 * pixels.
 */
package com.velvino.core.binding;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.textfield.TextInputLayout;

public class CustomBinding {

    private final static String TAG = "CustomBinding";

    /**
     * Only true triggers a full notifyDataSetChanged. False does nothing, and a RecyclerView with
     * no adapter is skipped.
     */
    @BindingAdapter("refreshList")
    public static void refreshList(RecyclerView recyclerView, boolean refreshList) {
        if (refreshList) {
            if (recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Both attributes are required because requireAll defaults to true. The radius is in pixels
     * and truncated, so 12.7f gives a 12 px corner.
     */
    @BindingAdapter({"roundCorner", "radius"})
    public static void roundCorner(ImageView imageView, String url, float radius) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.transforms(new RoundedCorners((int) radius));

        Glide.with(imageView.getContext()).load(url).apply(requestOptions).into(imageView);
    }


    /**
     * Origin "A", destination "B" and an icon give the text "A : B", where the colon is drawn as
     * the icon.
     */
    @BindingAdapter({"originStation", "destStation", "imgId"})
    public static void setBtnStyle(AppCompatTextView mBtn, String originStationStr, String destStationStr,
                                   int drawId) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        Drawable drawable = ContextCompat.getDrawable(mBtn.getContext(), drawId);
        // ImageSpan draws the drawable within its bounds, so without this call the icon would have
        // zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

        String originLabel = originStationStr + " :";
        SpannableString spannable = new SpannableString(originLabel);
        // The span covers only the last character of the label, the colon. For "A :" that is index
        // 2 to 3.
        spannable.setSpan(imageSpan, originLabel.length() - 1, originLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(spannable)
                .append(" ")
                .append(destStationStr);
        mBtn.setText(builder);
    }


    @BindingAdapter("nestedScrollingEnabled")
    public static void enableDisableNestedScrolling(NestedScrollView nestedScrollView, boolean nestedScrollingEnabled) {
        nestedScrollView.setNestedScrollingEnabled(nestedScrollingEnabled);
    }

    @BindingAdapter("carousalImageUrl")
    public static void loadCarousalImage(AppCompatImageView appCompatImageView, String url) {
        // With cross-fade enabled, the previous image fades out while the new one fades in, rather
        // than the new one being drawn over it.
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

        Glide.with(appCompatImageView.getContext()).
                load(url).
                transition(DrawableTransitionOptions.withCrossFade(factory)).
                into(appCompatImageView);

    }

    @BindingAdapter(value = {"setChecked"})
    public static void makeTitleChecked(RadioButton rb, boolean checked) {
        rb.setChecked(checked);
    }

    @BindingAdapter(value = {"isBold"})
    public static void setBold(RadioButton rb, boolean isBold) {
        // A null typeface with a style makes TextView keep its default family in that style.
        if (isBold) {
            rb.setTypeface(null, Typeface.BOLD);
        } else {
            rb.setTypeface(null, Typeface.NORMAL);
        }
    }


    @BindingAdapter(value = {"isBold"})
    public static void setBoldCheckBox(AppCompatCheckBox appCompatCheckBox, boolean isBold) {
        if (isBold) {
            appCompatCheckBox.setTypeface(null, Typeface.BOLD);
        } else {
            appCompatCheckBox.setTypeface(null, Typeface.NORMAL);
        }
    }

    @BindingAdapter(value = {"isBold"})
    public static void setBoldSwitch(SwitchCompat switchCompat, boolean isBold) {
        if (isBold) {
            switchCompat.setTypeface(null, Typeface.BOLD);
        } else {
            switchCompat.setTypeface(null, Typeface.NORMAL);
        }
    }

    @BindingAdapter("expandCollapse")
    public static void enableDisableNestedScrolling(ExpandableListView expandableListView, boolean collapse) {
        if (collapse) {
            if (expandableListView != null && expandableListView.getExpandableListAdapter() != null) {
                for (int groupPosition = 0; groupPosition < expandableListView.getExpandableListAdapter().getGroupCount(); groupPosition++) {
                    expandableListView.expandGroup(groupPosition);
                }
            }
        }
    }

    /**
     * With requireAll false, a missing int is 0 and a missing boolean is false. So if both tags
     * are absent, 0 equals 0 and the button is checked and made bold. With tags 2 and 2 the button
     * is checked and bold; with 2 and 3 it is unchecked and normal weight.
     */
    @BindingAdapter(value = {"original", "changed", "removeBold"}, requireAll = false)
    public static void makeTitleChecked(RadioButton radioButton, int checkedTag,
                                        int tag, boolean removeBoldCheck) {
        if (checkedTag == tag) {
            if (!removeBoldCheck) {
                setBold(radioButton, true);
            }
            radioButton.setChecked(true);
        } else {
            if (!removeBoldCheck) {
                setBold(radioButton, false);
            }
            radioButton.setChecked(false);
        }
    }

    @BindingAdapter(value = {"setError", "message"}, requireAll = false)
    public static void setError(TextInputLayout textInputLayout, boolean isError, String errorString) {
        // On true, errors are enabled before the text is set, and a missing message leaves null as
        // the error text. On false, the text is cleared before errors are disabled, so no old
        // message stays.
        if (isError) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(errorString);
        } else {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * The relative setter places the drawable by layout direction, so "end" is on the left in
     * right-to-left layouts. The bounds come from the drawable's intrinsic size.
     */
    @BindingAdapter("drawableEnd")
    public static void setEndDrawable(AppCompatEditText editText, Drawable drawable) {
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }


    @BindingAdapter("drawableStart")
    public static void setStartDrawable(AppCompatEditText editText, Drawable drawable) {
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    @BindingAdapter("drawableEnd")
    public static void setEndDrawable(AppCompatTextView textView, Drawable drawable) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }


    @BindingAdapter("drawableStart")
    public static void setStartDrawable(AppCompatTextView textView, Drawable drawable) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    @BindingAdapter(value = "visibility")
    public static void setVisibility(View view, boolean visible) {
        // False uses GONE, which also frees the view's layout space, rather than INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter(value = "background")
    public static void setVisibility(ConstraintLayout constraintLayout, Drawable backgroundDrawable) {
        constraintLayout.setBackground(backgroundDrawable);
    }


    @BindingAdapter("enable")
    public static void bindSrcCompat(AppCompatEditText editText, boolean enabled) {
        editText.setEnabled(enabled);
    }

    @BindingAdapter(value = "tvBackground")
    public static void setVisibility(TextView tv, Drawable backgroundDrawable) {
        tv.setBackground(backgroundDrawable);
    }

    @BindingAdapter(value = "drawLineOverText")
    public static void drawLineOverText(TextView txtView, boolean drawLine) {
        // True adds the strike-through flag and false clears it; other paint flags are kept.
        if (drawLine)
            txtView.setPaintFlags(txtView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        else
            txtView.setPaintFlags(txtView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @BindingAdapter(value = "scrollPageTo")
    public static void scrollPageTo(ViewPager viewPager, int toIndex) {
        viewPager.setCurrentItem(toIndex);
    }

    @BindingAdapter("padding")
    public static void setLayoutPadding(View view, float padding) {
        // A null view is ignored. The same value goes on all four sides, so 8.9f becomes 8 px of
        // padding each.
        if (view == null) {
            return;
        }
        view.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
    }

    @BindingAdapter("layout_height")
    public static void setLayoutHeight(View view, float height) {
        // Views that have no layout params yet are skipped. Setting the params again is what makes
        // the new height apply.
        if (view.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) height;
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("layout_width")
    public static void setLayoutWidth(View view, float width) {
        if (view.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) width;
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("tint")
    public static void tint(AppCompatImageView imageView, int color) {
        // SRC_IN keeps the image's alpha shape and replaces its colors with the given color.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @BindingAdapter("margin_left_view")
    public static void setMarginLeftToView(View view, float margin_left) {

        // The cast requires margin-capable params from the parent. Only the left margin changes,
        // and the other three are copied.
        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginParams.setMargins((int) margin_left, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
        view.setLayoutParams(marginParams);
    }

    @BindingAdapter("layout_marginTop")
    public static void setLayoutMarginTop(View view, float top) {
        // Params that are null are skipped, but the cast still needs the parent to supply
        // MarginLayoutParams. The pattern is the same for the bottom, right and left adapters
        // below.
        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (marginParams != null) {
            marginParams.setMargins(marginParams.leftMargin, (int) top, marginParams.rightMargin,
                    marginParams.bottomMargin);

            view.setLayoutParams(marginParams);
        }

    }

    @BindingAdapter("layout_marginBottom")
    public static void setLayoutMarginBottom(View view, float bottom) {
        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (marginParams != null) {
            // Only the bottom margin changes, and the left, top and right margins are kept as they
            // were.
            marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin,
                    marginParams.rightMargin,
                    (int) bottom);
            view.setLayoutParams(marginParams);
        }

    }

    @BindingAdapter("layout_marginRight")
    public static void setLayoutMarginRight(View view, float right) {
        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (marginParams != null) {
            // Sets the absolute right margin, not the end margin, so it does not follow layout
            // direction.
            marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, (int) right,
                    marginParams.bottomMargin);
            view.setLayoutParams(marginParams);
        }

    }


    @BindingAdapter("layout_marginLeft")
    public static void setLayoutMarginLeft(View view, float left) {
        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (marginParams != null) {
            // Sets the absolute left margin, like margin_left_view, but skips views whose params
            // are null.
            marginParams.setMargins((int) left, marginParams.topMargin, marginParams.rightMargin
                    ,
                    marginParams.bottomMargin);
            view.setLayoutParams(marginParams);
        }

    }

    @BindingAdapter(value = "setNestedScrollingEnable")
    public static void setNestedScrollingEnable(RecyclerView recyclerView, boolean isScrollable) {
        // A null RecyclerView is ignored. False stops the list from taking part in nested
        // scrolling with a scrolling parent.
        if (recyclerView != null) {

            recyclerView.setNestedScrollingEnabled(isScrollable);

        }
    }
}
