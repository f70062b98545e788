package kotlinx.android.synthetic.main.row_discovery_child_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cynera.ndtv.cricket.R

/** The views of layout row_discovery_child_view, looked up in the view they are read from. */
val View.widget_text: TextView get() = findViewById(R.id.widget_text)
val View.categorylist_img: ImageView get() = findViewById(R.id.categorylist_img)
