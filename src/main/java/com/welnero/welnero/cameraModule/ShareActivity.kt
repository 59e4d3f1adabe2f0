/*
 * Lets the user add a caption and an optional place to either a set of selected media files or an
 * existing story, then posts it through ShareViewModel. Callers launch it with one of the two
 * newInstance overloads, whose intent extras are read back by the lazy results, postType and
 * sharedStory properties. Picking a place opens Places autocomplete; onActivityResult and
 * parseAddressComponents write the chosen place into shareViewModel.sharePostModel and the
 * location label. Tapping share shows a progress dialog and calls one of two sharePost overloads,
 * and the sharePostEvent observer later dismisses that dialog, navigates or sets a result, and
 * finishes.
 */
package com.welnero.welnero.cameraModule

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.welnero.welnero.R
import com.welnero.welnero.activities.HomeActivity
import com.welnero.welnero.chatModules.base.BaseChatActivity
import com.welnero.welnero.chatModules.utils.extension.loadImages
import com.welnero.welnero.chatModules.utils.extension.setupUI
import com.welnero.welnero.databinding.ActivityShareBinding
import com.welnero.welnero.helpers.Constants
import com.welnero.welnero.models.feeds.Story
import java.io.ByteArrayOutputStream
import java.io.File
import org.koin.android.viewmodel.ext.android.viewModelByClass

class ShareActivity : BaseChatActivity<ActivityShareBinding>() {

    private var progressDialog: ProgressDialog? = null
    private val shareViewModel by viewModelByClass(false, ShareViewModel::class)

    /**
     * Request code that ties the autocomplete launch to its handling in onActivityResult, so both
     * places must use this same value.
     */
    private val placeAutocompleteRequestCode = 3070

    override fun getLayout(): Int = R.layout.activity_share

    override fun initBinder() {

        // Read once here so the preview, the share handler and the event observer all branch on
        // the same value.
        val postType = postType
        // Read only when used: a shared post has no "story" extra, and reading it then throws.
        val sharedStory by lazy { this.sharedStory }
        // These lists live for the whole activity and are filled only in the non-story share
        // branch below.
        val mediaFiles = ArrayList<File>()
        val fileNames = StringBuilder()
        val thumbnailUris = ArrayList<Uri?>()

        val mainLayout = findViewById<ConstraintLayout>(R.id.share_main)!!

        setupUI(mainLayout)

        // A type of "story" previews the story image, and any other type previews the first
        // selected path.
        if (postType == "story") {
            findViewById<ImageView>(R.id.iv_sendingImage)!!.loadImages(sharedStory.imageUrl)
        } else {
            findViewById<ImageView>(R.id.iv_sendingImage)!!.loadImages(results?.get(0))
        }

        findViewById<ImageView>(R.id.iv_cross)!!.setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tv_location)!!.setOnClickListener {
            try {
                // ADDRESS_COMPONENTS feeds parseAddressComponents and LAT_LNG feeds the
                // coordinates set in onActivityResult, so dropping either leaves those values
                // unset.
                val fields = listOf(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG)

                // Start the autocomplete intent.
                val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                        .build(this)
                // If Play services is missing or needs repair, the catches below leave the tap
                // with no visible effect.
                startActivityForResult(intent, placeAutocompleteRequestCode)
            } catch (e: GooglePlayServicesRepairableException) {
            } catch (e: GooglePlayServicesNotAvailableException) {
            }
        }

        findViewById<TextView>(R.id.tv_share)!!.setOnClickListener {
            if (postType == "story") {
                progressDialog = ProgressDialog(this)
                progressDialog?.show()
                // Height over width in floating point, for example 1920 / 1080 gives about 1.78; a
                // zero width gives Infinity or NaN rather than an exception.
                val mediaRatio = sharedStory.imageHeight.toDouble() / sharedStory.imageWidth
                shareViewModel.sharePost(findViewById<EditText>(R.id.editText)!!.text.toString(), sharedStory.imageUrl, sharedStory.videoUrl, mediaRatio)
            } else {
                // Each selected path adds exactly one entry to mediaFiles and one to thumbnailUris,
                // so the two lists stay index-aligned for sharePost.
                results!!.forEach { path ->
                    val file = File(path)
                    // For files with no video frame this is null, so such entries get a null
                    // thumbnail URI.
                    val thumb = ThumbnailUtils.createVideoThumbnail(file.path, MediaStore.Images.Thumbnails.MINI_KIND)
                    mediaFiles.add(file)
                    if (thumb != null) {
                        thumbnailUris.add(getImageUri(this, thumb))
                    } else thumbnailUris.add(null)
                    fileNames.append(File(path).name).append("\r\n")
                }

                progressDialog = ProgressDialog(this)
                progressDialog?.show()

                shareViewModel.sharePost(findViewById<EditText>(R.id.editText)!!.text.toString(), mediaFiles, thumbnailUris)
            }
        }

        shareViewModel.sharePostEvent.observe(this, Observer {
            // The dialog is created in both share branches before sharePost is called, so it is
            // set by the time the event arrives after a share tap.
            progressDialog!!.dismiss()
            // A type of "share" opens the home feed; any other type, including "story", returns
            // result code 200 to the launching activity.
            if (postType == "share") {
                HomeActivity.newInstance(this, Constants.HOME_FEED_POSITION)
            } else {
                setResult(200)
            }
            finish()
        })
    }

    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Writes the thumbnail into the shared image store under the title "Title" and returns its
        // content URI, or null when the store could not be written.
        val path: String? = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return path?.let { Uri.parse(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled autocomplete or any other request code leaves the model and the label
        // unchanged.
        if (requestCode == placeAutocompleteRequestCode && resultCode == Activity.RESULT_OK) {
            val place = Autocomplete.getPlaceFromIntent(data!!)
            shareViewModel.sharePostModel.placeTyped = place.address
            // latLng is nullable, so latitude and longitude can be stored as null.
            shareViewModel.sharePostModel.latitude = place.latLng?.latitude
            shareViewModel.sharePostModel.longitude = place.latLng?.longitude
            parseAddressComponents(place)
        }
    }

    private fun parseAddressComponents(place: Place) {
        var country: String? = null
        var state: String? = null
        var city: String? = null
        var city2: String? = null
        val structuredAddress: String?
        val name = place.name
        val addressComponentList = place.addressComponents?.asList()

        // Each component is matched by the first type in the order below, so one tagged both
        // country and locality only sets country; a later component of the same type overwrites an
        // earlier value. A place with no address components makes the !! throw.
        addressComponentList!!.forEach { addressComponent ->
            when {
                addressComponent.types.contains("country") -> {
                    country = addressComponent.name
                }
                addressComponent.types.contains("locality") -> {
                    city2 = addressComponent.name
                }
                addressComponent.types.contains("administrative_area_level_2") -> {
                    city = addressComponent.name
                }
                addressComponent.types.contains("administrative_area_level_1") -> {
                    state = addressComponent.name
                }
            }
        }

        // US example: name "Golden Gate Park" with locality "San Francisco" gives "Golden Gate
        // Park, San Francisco", and with no locality just "Golden Gate Park". A name equal to the
        // city gives "name, state" in the US and "name, country" elsewhere.
        structuredAddress = when {
            country != null && country == "United States" -> {
                when {
                    name != city2 && name != city && name != state && name != country -> {
                        listOfNotNull(name, city2).joinToString(", ")
                    }
                    name == city2 || name == city -> {
                        "$name, $state"
                    }
                    name == state -> {
                        "$name, $country"
                    }
                    name == country -> {
                        "$name"
                    }
                    else -> {
                        null
                    }
                }
            }
            // Outside the US, a name equal to a city or state gets the country appended, for
            // example "Bavaria, Germany", and a name equal to the country stands alone.
            name == city2 || name == city || name == state || name == country -> {
                when {
                    name == city2 || name == city -> {
                        "$name, $country"
                    }
                    name == state -> {
                        "$name, $country"
                    }
                    name == country -> {
                        name
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                // Outside the US with an unrelated name, for example "Eiffel Tower" with locality
                // "Paris" gives "Eiffel Tower, Paris"; listOfNotNull drops a null part, and with
                // both null the result is an empty string.
                listOfNotNull(name, city2).joinToString(", ")
            }
        }

        // A null address clears the label text.
        findViewById<TextView>(R.id.tv_location)!!.text = structuredAddress

        // Inside run, the unqualified names on the right are the local variables, which shadow the
        // model's properties, so the parsed values are copied into the model.
        shareViewModel.sharePostModel.run {
            this.city = city
            this.state = state
            this.city2 = city2
            this.country = country
            this.location = structuredAddress
        }
    }

    /**
     * Lazily read from the intent; null when the activity was started with the story overload.
     */
    private val results: ArrayList<String>? by lazy { intent.getStringArrayListExtra("media_selected") }
    private val postType: String? by lazy { intent.getStringExtra("type") }
    private val sharedStory: Story by lazy { Gson().fromJson(intent.getStringExtra("story"), Story::class.java) }

    companion object {

        /**
         * Starts the screen for selected media paths with the caller's type, using request code
         * 200.
         */
        fun newInstance(context: Activity, listItems: ArrayList<String>, type: String) {
            val intent = Intent(context, ShareActivity::class.java)
            intent.putStringArrayListExtra("media_selected", listItems)
            intent.putExtra("type", type)
            context.startActivityForResult(intent, 200)
        }

        /**
         * Starts the screen for an existing story, serialized to JSON with Gson and always with
         * type "story", which sharedStory later parses back.
         */
        fun newInstance(context: Activity, story: Story) {
            val intent = Intent(context, ShareActivity::class.java)
            intent.putExtra("story", Gson().toJson(story))
            intent.putExtra("type", "story")
            context.startActivityForResult(intent, 200)
        }
    }
}
