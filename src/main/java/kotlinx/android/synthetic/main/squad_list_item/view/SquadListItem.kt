package kotlinx.android.synthetic.main.squad_list_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cynera.ndtv.cricket.R

/** The views of layout squad_list_item, looked up under the row view. */
val View.player_image: ImageView get() = findViewById(R.id.player_image)

val View.player_name: TextView get() = findViewById(R.id.player_name)

val View.player_type: TextView get() = findViewById(R.id.player_type)
