package com.welnero.welnero.cameraModule

import com.welnero.welnero.models.feeds.PostMedia

/**
 * A new feed post as Repository.addPost writes it with setValue to posts/<id>. The property names
 * are the stored names that Post reads back (FireKey.PostKey), so rename none of them. city,
 * city2, state, country and tallestUrl are stored too but not read by Post. time is in seconds.
 */
class SharePostModel {
    var postText: String? = null
    var populateText: String? = null
    var postImages: List<PostMedia>? = null
    var userUid: String? = null
    var time: Long = 0
    var imageRatio: Double? = null
    var tallestUrl: String? = null
    var location: String? = null
    var placeTyped: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var city: String? = null
    var city2: String? = null
    var state: String? = null
    var country: String? = null
}
