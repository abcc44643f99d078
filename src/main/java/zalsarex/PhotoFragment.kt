/*
 * Shows a workout's name, duration, description, quantity and photo count, a list of share images
 * and a photo, forwarding user actions and lifecycle events to an injected presenter that calls
 * back through the PhotoView methods. In the camera flow, checkCameraPermission either requests
 * permission 100 or launches the camera with result code 1888 into a temp file whose Uri is kept
 * in photoUri. onActivityResult then posts resizeImageToView, which decodes a downsampled,
 * EXIF-rotated bitmap for presenter.showPreview. Saving checks write permission (request 101)
 * below API 29, then writes a PNG under DCIM. Every view call goes through the nullable binding,
 * which exists only between onCreateView and onDestroyView.
 */
package zalsarex

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import databinding.FragmentPhotoBinding
import app.extensions.captureBitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.roundToInt
import logging.DebugLog
import app.mvp.MvpFragment
import share.PhotoView
import share.ShareAdapter
import share.ShareElement
import share.ShareImage
import share.ZalsaRexPresenter
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.architecture.exception.ComplimentsException
import res.BoolIds
import app.diet.graphql.DatePatterns
import app.diet.graphql.LayoutIds
import app.diet.graphql.PluralResources
import app.diet.graphql.StringIds

class PhotoFragment : MvpFragment<PhotoView>(), PhotoView {

    companion object {

        /**
         * A null workoutId leaves the key out of the bundle, and onViewCreated reads it back
         * through the -1 default as null.
         */
        fun newInstance(workoutId: Int?, date: String?): PhotoFragment {
            val fragment = PhotoFragment()
            val args = Bundle()
            if (workoutId != null) {
                args.putInt(Keys.EXTRA_ID, workoutId)
            }
            args.putString(Keys.EXTRA_DATE, date)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: ZalsaRexPresenter

    private var binding: FragmentPhotoBinding? = null

    /**
     * Plain file Uri of the camera temp file, set in dispatchCameraIntent, written to the saved
     * state and restored in onActivityCreated so sampleAndRotateFile can still find it after
     * recreation.
     */
    private var photoUri: Uri? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        photoUri = savedInstanceState?.getParcelable(State.EXTRA_PATH)
        // On first creation savedInstanceState is null, so the presenter is told no image is
        // present.
        presenter.onImageVisibilityChanged(photoUri != null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before loadWorkout asks it for data, using the arguments
        // stored by newInstance.
        attachPresenter(presenter)
        presenter.loadWorkout(
            arguments?.getInt(Keys.EXTRA_ID, -1)?.takeIf { it != -1 },
            arguments?.getString(Keys.EXTRA_DATE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate, before onViewCreated and onActivityCreated touch the
        // lateinit presenter; if no component is returned, the presenter stays unset and reading
        // it throws.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        // Held until the Glide listener reports a load or a failure for the photo, so the
        // shared-element move starts with the image in place.
        postponeEnterTransition()
        val moveTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        moveTransition?.setDuration(500)
        sharedElementEnterTransition = moveTransition
        val fadeTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.fade)
        fadeTransition?.setDuration(500)
        enterTransition = fadeTransition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragmentPhoto, container, false)
        // The share button leads to presenter.shareTemporaryImage and the save button to
        // presenter.shareBitmap, each with a bitmap captured from contentLayout.
        binding?.shareButton?.setOnClickListener { for_gallery() }
        binding?.saveButton?.setOnClickListener { for_camera() }

        // A resource boolean picks a horizontal strip or a four-column grid, so layouts for
        // different configurations can differ.
        binding?.imagesList?.layoutManager = when {
            resources.getBoolean(BoolIds.useHorizontalList) -> LinearLayoutManager(
                requireContext(), RecyclerView.HORIZONTAL, false)
            else -> GridLayoutManager(requireContext(), 4)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so any later view call from the presenter becomes a no-op rather
        // than touching a dead view.
        binding = null
        super.onDestroyView()
    }

    override fun shareImage(file: File) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared in the manifest; the read grant lets the chosen app open the content Uri.
        shareIntent.putExtra(
            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
            requireContext(), requireActivity().applicationContext.packageName + ".fileprovider", file))
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, resources.getString(StringIds.shareVia)))
    }

    override fun showImages(images: List<ShareElement>) {
        binding?.imagesList?.let {
            // The first call builds the adapter with a listener that forwards clicks to the
            // presenter; later calls swap the list and refresh all rows, and an adapter of another
            // type is only refreshed.
            when (val adapter = it.adapter) {
                null -> {
                    it.adapter = ShareAdapter(images,
                        object : ShareAdapter.Callbacks.ShareListener {
                            override fun onImageClicked(shareImage: ShareImage) {
                                presenter.onImageSelected(shareImage)
                            }

                            override fun onAddClicked() {
                                presenter.onSharePressed()
                            }
                        })
                }

                else -> {
                    (adapter as? ShareAdapter)?.shareElements = images
                    it.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun setName(name: String) {
        binding?.nameText?.text = name
    }

    override fun setDuration(duration: Int) {
        // Splits the value by 60 and pads the remainder to two digits, so 125 becomes "2:05" and
        // 59 becomes "0:59".
        binding?.durationText?.text = "${duration / 60}:${DecimalFormat("00").format(duration % 60)}"
    }

    override fun setDescription(description: String?) {
        binding?.descriptionText?.text = description.orEmpty()
    }

    override fun setQuantity(quantity: Int) {
        binding?.quantityText?.text = quantity.toString()
        // The label uses the plural form chosen for this count, so 1 and 5 can read differently.
        binding?.quantityLabel?.text = resources.getQuantityText(PluralResources.quantity, quantity).toString()
    }

    override fun setPhotoCount(photoCount: Int) {
        binding?.photoCountText?.text = photoCount.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1888 matches the request in dispatchCameraIntent; posting to the image view defers the
        // decode until after the current UI work, so resizeImageToView reads the view's size then.
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            binding?.photoImage?.post { resizeImageToView(this) }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun fixOrientation(img: Bitmap, selectedImage: Uri): Bitmap {
        // Works only because photoUri is built with Uri.fromFile, whose path is the real file
        // path; a Uri without a path throws on the assertion.
        val ei = ExifInterface(selectedImage.path!!)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        // Only the three plain rotations are handled; mirrored or other orientations return the
        // bitmap untouched.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(img, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(img, 270)
            else -> img
        }
    }

    private fun rotateBitmap(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotatedImg = Bitmap.createBitmap(
            img, 0, 0, img.width, img.height, matrix, true)
        // The source is recycled once copied, so callers must use only the returned bitmap.
        img.recycle()
        return rotatedImg
    }

    private fun getTempFile(): File {
        val dir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // A fixed name means each capture overwrites the previous temp image.
        return File(dir, "shareTemp.jpg")
    }

    private fun for_gallery() {
        captureLayout {
            presenter.shareTemporaryImage(it)
        }
    }

    private fun for_camera() {
        captureLayout {
            presenter.shareBitmap(it)
        }
    }

    override fun showError() {
        showToast(StringIds.genericError)
    }

    /**
     * Always reports true.
     */
    override fun isOn(): Boolean = true

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request 100 is the camera permission from checkCameraPermission: a grant launches the
        // camera, a denial does nothing.
        if (requestCode == 100 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dispatchCameraIntent()
        }

        // Request 101 comes from saveImageWithPermission; the bitmap passed there is not kept, so
        // on a grant the layout is captured again and sent to presenter.shareBitmap, and a denial
        // shows the error toast.
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureLayout {
                    presenter.shareBitmap(it)
                }
            } else {
                showError()
            }
        }
    }

    override fun checkCameraPermission() {
        // Compares the constant against the check result, so the first branch runs only when the
        // camera permission is already held.
        when (PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.CAMERA) -> dispatchCameraIntent()

            else ->
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    100)
        }
    }

    override fun saveImageWithPermission(image: Bitmap, name: String) {
        when {
            // Only below API 29 is write permission needed, for the direct DCIM file path; from 29
            // on saveImage goes through MediaStore without it, and on request the image is not
            // saved now.
            Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED -> {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    101)
            }
            else -> {
                saveImage(image, name)
            }
        }
    }

    private fun createGlideListener(): RequestListener<Drawable> =
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean): Boolean {
                // Both callbacks return false so Glide still puts the image or error into the
                // view, and the postponed transition resumes either way.
                startPostponedEnterTransition()
                return false
            }

            override fun onResourceReady(resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean): Boolean {
                startPostponedEnterTransition()
                return false
            }
        }

    private fun saveImage(image: Bitmap, name: String) {
        // The subfolder name under DCIM comes from DatePatterns.
        val directoryName = DatePatterns.instance.directoryName()
        val outStream: OutputStream? = when {
            Build.VERSION.SDK_INT >= 29 -> {
                val resolver = requireContext().contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    // On API 29+ MediaStore places the file by relative path and display name; the
                    // .png extension comes from the MIME type rather than the name.
                    put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM + File.separator + directoryName)
                }

                val imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // insert returns null when the row cannot be created, and the assertion then
                // throws.
                resolver.openOutputStream(imageUri!!)
            }
            else -> {
                val path =
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM)
                        .toString() + File.separator + directoryName
                val mediaDir = File(path)
                if (!mediaDir.exists()) {
                    // mkdir creates only the last folder, relying on DCIM existing; its result is
                    // not checked.
                    mediaDir.mkdir()
                }
                val imageFile = File(path, "$name.png")
                imageFile.createNewFile()
                FileOutputStream(imageFile)
            }
        }
        // Quality 100 has no effect for PNG, which is lossless.
        image.compress(Bitmap.CompressFormat.PNG, 100, outStream)
        outStream?.flush()
        outStream?.close()
        showToast(StringIds.imageSaved)
        // The presenter is told to dismiss only after the stream is closed and the toast shown.
        presenter.onDismissed()
    }

    override fun loadImage(localPath: String, bitmapOnly: Boolean) {
        binding?.photoImage?.let {
            // CENTER_CROP here makes Glide apply a center-crop transform in the default branch;
            // the bitmapOnly branch disables that with dontTransform, leaving the view's scale
            // type to crop the result.
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            when {
                bitmapOnly -> {
                    Glide.with(requireActivity())
                        .load(File(localPath))
                        .dontAnimate()
                        .dontTransform()
                        .listener(createGlideListener())
                        .into(it)
                }

                else -> {
                    Glide.with(requireActivity())
                        .load(File(localPath))
                        .listener(createGlideListener())
                        .dontAnimate()
                        .into(it)
                }
            }
        }
    }

    private fun dispatchCameraIntent() {
        val takePictureIntent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no app handles image capture, nothing happens and no error is shown.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = getTempFile()
            } catch (e: IOException) {
                DebugLog.logException(e)
            }

            if (photoFile != null) {
                // Two Uris for one file: the plain file Uri stays local for decoding and EXIF
                // reads, while the camera app receives a FileProvider content Uri, since plain
                // file Uris cannot be handed to other apps.
                photoUri = Uri.fromFile(photoFile)
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    requireActivity().applicationContext.packageName + ".fileprovider",
                    photoFile)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, 1888)
            } else {
                showError()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Kept so the pending capture's location survives if the fragment is recreated while the
        // camera app is in front.
        outState.putParcelable(State.EXTRA_PATH, photoUri)
    }

    override fun showPhoto(photo: Bitmap) {
        binding?.photoImage?.let { it.post { showScaledImage(it, photo, this) } }
    }

    private fun showScaledImage(imageView: ImageView, photo: Bitmap,
        fragment: PhotoFragment) {
        // With MATRIX scaling the photo is scaled uniformly to the screen width: a 1080 px wide
        // screen and a 540 px wide image give a factor of 2.0.
        imageView.setImageBitmap(photo)
        imageView.scaleType = ImageView.ScaleType.MATRIX
        val imgMatrix = imageView.matrix
        val imgDrawableWidth: Int = imageView.drawable.intrinsicWidth
        val applyScale: Float = fragment.resources.displayMetrics.widthPixels.toFloat() /
            imgDrawableWidth.toFloat()
        imgMatrix.postScale(applyScale, applyScale)
        imageView.imageMatrix = imgMatrix
    }

    private fun captureLayout(onCapture: (Bitmap?) -> Unit) {
        // When there is no binding the callback never runs.
        binding?.contentLayout?.let { it.captureBitmap(requireActivity(), onCapture) }
    }

    /**
     * First pass decodes bounds only to fill outWidth and outHeight without allocating pixels; a
     * second stream is opened because the first was consumed, and a failed decode sends null to
     * showPreview.
     */
    private fun sampleAndRotateFile(viewWidth: Int, viewHeight: Int) {
        photoUri
            ?.let {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                var stream = context?.contentResolver?.openInputStream(it)
                BitmapFactory.decodeStream(
                    stream, null, options)
                stream?.close()
                options.inSampleSize = calculateInSampleSize(options, viewWidth, viewHeight)
                options.inJustDecodeBounds = false
                stream = context?.contentResolver?.openInputStream(it)
                val bitmap = BitmapFactory.decodeStream(stream, null, options)
                stream?.close()
                presenter.showPreview(bitmap?.let { bit -> fixOrientation(bit, it) })
            }
        ?: DebugLog.logException(ComplimentsException("sampleAndRotateFile " +
            "- current photo path is null, returning without result!"))
    }

    private fun calculateInSampleSize(options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int): Int {
        // Picks the smaller of the two rounded ratios, then raises it until the decoded pixels are
        // at most twice the requested area. For a 4000x3000 image and a 300x300 view, the ratios
        // are 10 and 13, so it starts at 10; 12,000,000/100 = 120,000 is within 180,000, so 10 is
        // returned. An image no larger than the view returns 1.
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            val totalPixels = width.toFloat() * height.toFloat()
            val totalReqPixelsCap = reqWidth * reqHeight * 2.0f
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
        }

        return inSampleSize
    }

    private fun resizeImageToView(fragment: PhotoFragment) {
        // 300 is used only when the binding or view is missing; a view that is present but not yet
        // laid out passes its size as 0.
        val viewWidth = fragment.binding?.photoImage?.width ?: 300
        val viewHeight = fragment.binding?.photoImage?.height
        fragment.sampleAndRotateFile(viewWidth, viewHeight ?: 300)
    }

    /**
     * Keys for the arguments bundle written by newInstance and read in onViewCreated.
     */
    private object Keys {

        const val EXTRA_ID = "extra_id"

        const val EXTRA_DATE = "extra_date"
    }

    /**
     * Key for photoUri in the saved instance state.
     */
    private object State {

        const val EXTRA_PATH = "state_extra_path"
    }
}
