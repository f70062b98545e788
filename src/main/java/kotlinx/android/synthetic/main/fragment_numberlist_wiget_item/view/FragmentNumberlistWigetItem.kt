package kotlinx.android.synthetic.main.fragment_numberlist_wiget_item.view

import android.view.View
import android.widget.TextView
import com.cynera.ndtv.cricket.R

/** The views of layout fragment_numberlist_wiget_item, looked up in the view they are read from. */
val View.news_widget_text: TextView get() = findViewById(R.id.news_widget_text)
val View.numberlist_pos: TextView get() = findViewById(R.id.numberlist_pos)
val View.numberlist_div: View get() = findViewById(R.id.numberlist_div)
