/*
 * Custom layout that renders one feed article through data binding and hands a click listener to
 * the layout's bindings.
 */
package pl.lanvovio.dietandtraining.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import databinding.FeedViewBinding
import profile2.ProfileData
import app.diet.graphql.LayoutIds

class FeedView @JvmOverloads constructor(
 context: Context,
 attributeSet: AttributeSet? = null,
 defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

 /**
  * Inflated lazily, so the layout is added to this view only on the first setData or setListener
  * call.
  */
 private val binding: FeedViewBinding by lazy {
  DataBindingUtil.inflate<FeedViewBinding>(
   context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
   LayoutIds.view_feed,
   this,
   true
  )
 }


 fun setData(article: ProfileData.Article) {
  with(binding) { setArticle(article) }
 }


 companion object {
  interface FeedListener {
   fun onItemClick(position: Int)
   fun onRetry2()
  }
 }

 private var listener: FeedListener? = null

 fun setListener(listener: FeedListener?) {
  this.listener = listener
  // Passed into the binding so that the layout's own expressions can call the listener.
  binding.listener = listener
 }

}
