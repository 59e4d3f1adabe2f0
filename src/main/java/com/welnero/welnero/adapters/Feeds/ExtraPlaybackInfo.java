/*
 * Extends Toro's PlaybackInfo with an int-keyed SparseArray of further PlaybackInfo entries, so
 * one saved state can carry several nested ones. It is Parcelable: writeToParcel writes the base
 * fields and then the array, and the Parcel constructor reads them back in that same order.
 */
package com.welnero.welnero.adapters.Feeds;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import im.ene.toro.media.PlaybackInfo;

public class ExtraPlaybackInfo extends PlaybackInfo {

  @SuppressWarnings("WeakerAccess") final SparseArray actualInfo;

  public ExtraPlaybackInfo(SparseArray<PlaybackInfo> actualInfo) {
    this.actualInfo = actualInfo;
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ExtraPlaybackInfo> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtraPlaybackInfo>() {
        @Override public ExtraPlaybackInfo createFromParcel(Parcel in) {
          return new ExtraPlaybackInfo(in);
        }

        // The supplied loader is ignored, so both paths read the array with PlaybackInfo's class
        // loader.
        @Override public ExtraPlaybackInfo createFromParcel(Parcel in, ClassLoader loader) {
          return new ExtraPlaybackInfo(in);
        }

        @Override public ExtraPlaybackInfo[] newArray(int size) {
          return new ExtraPlaybackInfo[size];
        }
      };

  protected ExtraPlaybackInfo(Parcel in) {
    super(in);
    actualInfo = in.readSparseArray(PlaybackInfo.class.getClassLoader());
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeSparseArray(actualInfo);
  }

  @Override public String toString() {
    return "ExtraInfo{" + "actualInfo=" + actualInfo + '}';
  }
}
