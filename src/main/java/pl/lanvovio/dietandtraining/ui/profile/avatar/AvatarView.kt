/*
 * Shows a round avatar: either a photo from a Uri, loaded by Glide and cropped to a circle, or a
 * placeholder drawable picked from an integer id, with an uppercase initial shown over it. The
 * init block inflates avatar_view attached to this frame. It also applies an optional XML text
 * size to the initials. setAvatar is the only public entry point and decides between the two modes
 * each time it is called.
 */
package pl.lanvovio.dietandtraining.ui.profile.avatar

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import app.databinding.AvatarViewBinding
import com.bumptech.glide.request.RequestOptions
import app.diet.graphql.AvatarResIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.diet.graphql.StyleableIds

class AvatarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding: AvatarViewBinding

    /**
     * Non-negative ids wrap around the list by modulo: id 13 with 11 placeholders gives index 2,
     * which is avatar_placeholder_3. Any negative id falls back to the default placeholder.
     */
    private fun getPlaceholderResId(id: Int) = if (id >= 0) {
        PLACEHOLDER_IDS[id % PLACEHOLDER_IDS.size]
    } else {
        AvatarResIds.avatar_placeholder_default
    }

    /**
     * Only the first character is used. An empty name takes the first character of the
     * profile_add_name string instead.
     */
    private fun getInitials(name: String): String =
        if (name.isNotEmpty()) {
            name.first().uppercase()
        } else {
            context.getString(StringIds.profile_add_name).first().uppercase()
        }

    private fun loadImage(imageUri: Uri) {
        Glide.with(context)
            .load(imageUri)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.ivAvatar)
    }

    fun setAvatar(imageUri: Uri?, avatarId: Int, name: String) {
        if (imageUri != null) {
            loadImage(imageUri)
            // Clears an initial left by an earlier call without an image, so only the photo
            // content remains.
            binding.tvInitials.text = ""
        } else {
            binding.ivAvatar.setImageResource(getPlaceholderResId(avatarId))
            binding.tvInitials.text = getInitials(name)
        }
    }

    init {
        binding = DataBindingUtil.inflate(
            context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater, LayoutIds.avatar_view, this, true
        )
        with(
            context.obtainStyledAttributes(attributeSet, StyleableIds.AvatarView, 0, 0)
        ) {
            // -1 marks the attribute as absent, and then the layout's own size is kept. The value
            // is already in pixels, so it is applied as px to avoid scaling it a second time.
            val textSize = getDimensionPixelSize(StyleableIds.AvatarView_textSize, -1)
            if (textSize != -1) binding.tvInitials.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            recycle()
        }
    }

    companion object {
        /**
         * Order matters, because getPlaceholderResId indexes this list by modulo. Adding or
         * reordering entries changes which placeholder an existing avatar id maps to.
         */
        private val PLACEHOLDER_IDS = listOf(
            AvatarResIds.avatar_placeholder_1,
            AvatarResIds.avatar_placeholder_2,
            AvatarResIds.avatar_placeholder_3,
            AvatarResIds.avatar_placeholder_4,
            AvatarResIds.avatar_placeholder_5,
            AvatarResIds.avatar_placeholder_6,
            AvatarResIds.avatar_placeholder_7,
            AvatarResIds.avatar_placeholder_8,
            AvatarResIds.avatar_placeholder_9,
            AvatarResIds.avatar_placeholder_10,
            AvatarResIds.avatar_placeholder_11
        )
    }
}
