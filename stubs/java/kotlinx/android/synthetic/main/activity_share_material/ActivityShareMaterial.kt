// Stand-in for the Kotlin Android Extensions' synthetic views of layout activity_share_material (the compiler
// plugin can't run here): the views ShareMaterialActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_share_material

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvetix.main.R

val Activity.clv_content: RecyclerView get() = findViewById(R.id.clv_content)
val Activity.tvTopTitle: TextView get() = findViewById(R.id.tvTopTitle)
val Activity.ivTopBack: ImageView get() = findViewById(R.id.ivTopBack)
val Activity.tv_save: TextView get() = findViewById(R.id.tv_save)
val Activity.ll_dot: LinearLayout get() = findViewById(R.id.ll_dot)
