/*
 * Inflates the share layout into this ConstraintLayout and passes one listener both to a field and
 * to the layout's data binding, so the bound views can call onShareAction.
 */
package pl.lanvovio.dietandtraining.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import databinding.ShareViewBinding
import app.diet.graphql.LayoutIds

class ShareView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    companion object {
        interface ShareListener {
            fun onShareAction()
        }
    }

    private var listener: ShareListener? = null
    /**
     * Lazy, so the layout is inflated and attached only on first access, and in this class the
     * only access is inside setListener.
     */
    private val binding: ShareViewBinding by lazy {
        DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            LayoutIds.viewShare,
            this,
            true
        ) as ShareViewBinding
    }

    fun setListener(listener: ShareListener?) {
        this.listener = listener
        binding.listener = listener
    }
}
