package kotlinx.android.synthetic.main.row_categorylist_child_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cynera.ndtv.cricket.R

/** The views of layout row_categorylist_child_view, looked up in the view they are read from. */
val View.news_widget_text_: TextView get() = findViewById(R.id.news_widget_text_)
val View.categorylist_img: ImageView get() = findViewById(R.id.categorylist_img)
val View.numberlist_div_: View get() = findViewById(R.id.numberlist_div_)
