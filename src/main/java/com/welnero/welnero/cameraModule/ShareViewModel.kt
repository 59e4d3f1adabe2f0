/*
 * Publishes a post from picked files: each file goes to the repository as an image or a video
 * upload, the returned media collect in listPostMedia, and the upload with the greatest
 * height-to-width ratio supplies tallestUrl and imageRatio. When no files remain, a SharePostModel
 * is built from that media, the text, a timestamp, the session uid and the location fields of
 * sharePostModel, and then passed to repository.addPost. Only a successful addPost fires
 * sharePostEvent. A second sharePost overload skips uploading and publishes one given image and
 * video URL.
 */
package com.welnero.welnero.cameraModule

import android.graphics.BitmapFactory
import android.net.Uri
import com.welnero.welnero.chatModules.base.BaseCallback
import com.welnero.welnero.chatModules.base.BaseViewModel
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.repository.SessionRepository
import com.welnero.welnero.chatModules.utils.CommonUtils
import com.welnero.welnero.chatModules.utils.SingleLiveEvent
import com.welnero.welnero.models.feeds.PostMedia
import java.io.File

/**
 * Uploads run one at a time: each success advances counter and starts the next file, and the last
 * one publishes the post. Each call of sharePost with files resets counter, tallestUrl,
 * imageRatio and listPostMedia.
 */
class ShareViewModel(private val repository: Repository) : BaseViewModel() {

    /**
     * Index of the next file to upload. It is raised after each success, so it also counts
     * finished uploads and is compared with files.size to decide when to publish.
     */
    var counter = 0
    var files = ArrayList<File>()
    var thumbnails = ArrayList<Uri?>()
    /**
     * tallestUrl and imageRatio start empty and at 0.0, so the first decoded upload always wins,
     * because any positive ratio is at least 0.0.
     */
    var tallestUrl = ""
    var imageRatio = 0.0

    /**
     * Assigned as-is, not copied, to the built model's postImages.
     */
    val listPostMedia = ArrayList<PostMedia>()
    val sharePostEvent = SingleLiveEvent<Void>()
    /**
     * Of this model, only city, city2, country, latitude, location, longitude, placeTyped and
     * state are read into each published post.
     */
    var sharePostModel = SharePostModel()

    /**
     * files must not be empty and thumbnails must be at least as long, because both are read at
     * index counter. The lists are stored by reference, so clearing them on error also empties the
     * caller's lists.
     */
    fun sharePost(text: String, files: ArrayList<File>, thumbnails: ArrayList<Uri?>) {
        this.files = files
        this.thumbnails = thumbnails
        counter = 0
        tallestUrl = ""
        imageRatio = 0.0
        listPostMedia.clear()

        // Only the first upload starts here. Each later one is started from the previous upload's
        // success callback.
        uploadPost(text, files[counter], thumbnails[counter])
    }

    /**
     * No bitmap is decoded here. imageRatio comes from the argument and tallestUrl is the given
     * imageUrl. Clearing listPostMedia also empties the list of any multi-file chain still
     * running.
     */
    fun sharePost(text: String, imageUrl: String?, videoUrl: String?, imageRatio: Double){
        listPostMedia.clear()
        val postMedia = PostMedia()
        postMedia.imageUrl = imageUrl
        postMedia.videoUrl = videoUrl

        listPostMedia.add(postMedia)

        val soloPostModel = SharePostModel()

        soloPostModel.city = sharePostModel.city
        soloPostModel.city2 = sharePostModel.city2
        soloPostModel.country = sharePostModel.country
        soloPostModel.imageRatio = imageRatio
        soloPostModel.latitude = sharePostModel.latitude
        soloPostModel.location = sharePostModel.location
        soloPostModel.longitude = sharePostModel.longitude
        soloPostModel.placeTyped = sharePostModel.placeTyped
        // SessionRepository.uid must be non-null here. The username and text are joined by a
        // space, so user ann with text hi gives "ann hi".
        soloPostModel.populateText = repository.findUser(SessionRepository.uid!!)?.username + " $text"
        soloPostModel.postImages = listPostMedia
        soloPostModel.postText = text

        soloPostModel.state = sharePostModel.state
        soloPostModel.tallestUrl = imageUrl
        soloPostModel.time = CommonUtils.timeStamp

        soloPostModel.userUid = SessionRepository.uid

        repository.addPost(soloPostModel, object : BaseCallback<Any> {
            override fun onSuccess(response: Any) {
                sharePostEvent.call()
            }

            override fun onError(message: String) {
            }

        })
    }

    /**
     * Uploads a single file. Its success callback either calls this method again for the next
     * index or publishes, so files are uploaded strictly in list order.
     */
    fun uploadPost(text: String, file: File, thumbnail: Uri?) {
        // Anything but a jpg, jpeg or png extension, in any letter case, goes to video upload.
        if (!file.extension.equals("jpg", ignoreCase = true) && !file.extension.equals("jpeg", ignoreCase = true) && !file.extension.equals("png", ignoreCase = true)) {
            // video upload
            repository.uploadVideoForPost(text, file, thumbnail, object : BaseCallback<PostMedia> {
                override fun onSuccess(response: PostMedia) {
                    // After the last file at index size-1 succeeds, counter equals files.size.
                    counter++
                    listPostMedia.add(response)

                    // a video file may not decode as a bitmap
                    val bitmap = BitmapFactory.decodeFile(file.path)
                    if (bitmap != null) {
                        // For example, 1080 high by 1920 wide gives 0.5625, which loses to a 1200
                        // by 800 image at 1.5.
                        val ratio = bitmap.height.toDouble() / bitmap.width

                        // Because the test is >=, a later upload with an equal ratio replaces the
                        // earlier URL.
                        if (ratio >= imageRatio) {
                            imageRatio = ratio
                            tallestUrl = response.imageUrl
                        }
                    }

                    // With 3 files, the third success makes counter 3, and the post is published.
                    if (counter != files.size) {
                        uploadPost(text, files[counter], thumbnails[counter])
                    } else {
                        // If no upload decoded, imageRatio and tallestUrl keep their initial 0.0
                        // and empty string.
                        val soloPostModel = SharePostModel()
                        soloPostModel.city = sharePostModel.city
                        soloPostModel.city2 = sharePostModel.city2
                        soloPostModel.country = sharePostModel.country
                        soloPostModel.imageRatio = imageRatio
                        soloPostModel.latitude = sharePostModel.latitude
                        soloPostModel.location = sharePostModel.location
                        soloPostModel.longitude = sharePostModel.longitude
                        soloPostModel.placeTyped = sharePostModel.placeTyped
                        soloPostModel.populateText =
                            repository.findUser(SessionRepository.uid!!)?.username + " $text"
                        soloPostModel.postImages = listPostMedia
                        soloPostModel.postText = text

                        soloPostModel.state = sharePostModel.state
                        soloPostModel.tallestUrl = tallestUrl
                        soloPostModel.time = CommonUtils.timeStamp

                        soloPostModel.userUid = SessionRepository.uid

                        repository.addPost(soloPostModel, object : BaseCallback<Any> {
                            override fun onSuccess(response: Any) {
                                sharePostEvent.call()
                            }

                            override fun onError(message: String) {
                            }

                        })
                    }
                }

                // The chain ends here with no retry and no event. The current and all later files
                // are dropped, and nothing is published.
                override fun onError(message: String) {
                    files.clear()
                    listPostMedia.clear()
                }

            })
        } else {
            // Image upload returns only a URL, which is wrapped into a new PostMedia below.
            repository.uploadImageForPost(text, file, object : BaseCallback<String> {
                override fun onSuccess(response: String) {
                    counter++

                    val postMedia = PostMedia()
                    postMedia.imageUrl = response
                    listPostMedia.add(postMedia)

                    val bitmap = BitmapFactory.decodeFile(file.path)
                    // The image branch requires the file to decode, because a null bitmap throws
                    // here.
                    val ratio = bitmap!!.height.toDouble() / bitmap.width

                    if (ratio >= imageRatio) {
                        imageRatio = ratio
                        tallestUrl = postMedia.imageUrl
                    }

                    // Stops when either list runs out. With 3 files and 2 thumbnails, counter
                    // reaches 2 after the second image, and the post is published with 2 media.
                    if (counter < files.size && counter < thumbnails.size) {
                        uploadPost(text, files[counter], thumbnails[counter])
                    } else {
                        val soloPostModel = SharePostModel()
                        soloPostModel.city = sharePostModel.city
                        soloPostModel.city2 = sharePostModel.city2
                        soloPostModel.country = sharePostModel.country
                        soloPostModel.imageRatio = imageRatio
                        soloPostModel.latitude = sharePostModel.latitude
                        soloPostModel.location = sharePostModel.location
                        soloPostModel.longitude = sharePostModel.longitude
                        soloPostModel.placeTyped = sharePostModel.placeTyped
                        soloPostModel.populateText =
                            repository.findUser(SessionRepository.uid!!)?.username + " $text"
                        soloPostModel.postImages = listPostMedia
                        soloPostModel.postText = text

                        soloPostModel.state = sharePostModel.state
                        soloPostModel.tallestUrl = tallestUrl
                        soloPostModel.time = CommonUtils.timeStamp

                        soloPostModel.userUid = SessionRepository.uid

                        repository.addPost(soloPostModel, object : BaseCallback<Any> {
                            override fun onSuccess(response: Any) {
                                sharePostEvent.call()
                            }

                            override fun onError(message: String) {
                            }

                        })
                    }
                }

                // Same as the video error path: files and the gathered media are cleared and
                // nothing is published.
                override fun onError(message: String) {
                    files.clear()
                    listPostMedia.clear()
                }

            })
        }
    }
}
