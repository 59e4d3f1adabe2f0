/*
 * Holds one news item loaded from a snapshot under a version and section, which fetchDetails can
 * later enrich from the linked page's Open Graph tags. The constructor fills key, link, title, the
 * stored imageUrl and date. fetchDetails fills siteName, description, url and image, and replaces
 * the title only when it is empty. When the snapshot had no imageUrl but the tags give an image,
 * that image is written back to the database at the same version, section and key.
 */
package com.welnero.welnero.models;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;

import io.umehara.ogmapper.domain.OgTags;
import io.umehara.ogmapper.jsoup.JsoupOgMapperFactory;

import java.net.MalformedURLException;
import java.net.URL;

public class News {

  private final String section;
  private final String version;
  private String key;
  private String title;
  private String description;
  private String link;
  private String url;
  private String image;
  private String imageUrl;
  private String siteName;
  private long date;

  public News(DataSnapshot snapshot, String version, String section) {

    this.section = section;
    this.version = version;

    key = snapshot.getKey();
    link = (String) snapshot.child(FireKey.NewsData.link).getValue();
    title = (String) snapshot.child(FireKey.NewsData.title).getValue();
    imageUrl = (String) snapshot.child(FireKey.NewsData.imageUrl).getValue();

    // date stays 0 when the child is missing.
    if (snapshot.hasChild(FireKey.NewsData.date)){
      date = (long) snapshot.child(FireKey.NewsData.date).getValue();
    }
  }

  public String getKey() {
    return key;
  }

  public long getDate() {
    return date;
  }

  public String getDescription() {
    return description;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getVersion() {
    return version;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getLink() {
    return link;
  }

  public String getSection() {
    return section;
  }

  public String getSiteName() {
    return siteName;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * A malformed link, a mapper exception or a null result each return early and leave the detail
   * fields as they were; failures are only logged.
   */
  public void fetchDetails() {

    URL url;
    OgTags ogTags = null;

    try {

      url = new URL(link);


    } catch (MalformedURLException e) {

      Log.w("NewsViewActivity", "Url parse error: " + e.getMessage(), e);
      return;
    }

    try {

      ogTags = new JsoupOgMapperFactory().build().process(url);

    } catch (Exception e) {

      Log.w("NEWS", "OgTag error: " + e.getMessage(), e);
    }

    if (ogTags == null) {
      return;
    }

    siteName = ogTags.getSiteName();
    description = ogTags.getDescription();
    this.url = ogTags.getUrl().toString();
    if (title == null || title.isEmpty()) {
      title = ogTags.getTitle();
    }

    if (ogTags.getImage() != null) {
      image = ogTags.getImage().toString();
    }

    // The write-back changes only the database, not this object's imageUrl field, so getImageUrl
    // still returns the null or empty stored value until the item is loaded again.
    if (imageUrl == null || imageUrl.isEmpty()) {
      if (image != null && !image.isEmpty()) {
        pushImage(version, section);
      }
    }


  }

  private void pushImage(String version, String section) {
    FirebaseManager.getInstance().getDatabaseFor(FireKey.newsData)
        .child(version)
        .child(section)
        .child(key)
        .child(FireKey.NewsData.imageUrl)
        .setValue(image);
  }

  /**
   * Equality depends only on key, so items from different sections with the same key compare
   * equal.
   */
  @Override
  public boolean equals(Object obj) {

    if (obj instanceof News) {

      return key.equals(((News) obj).getKey());
    }

    return false;
  }
}
