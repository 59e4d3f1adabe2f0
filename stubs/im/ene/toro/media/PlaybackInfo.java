// Stand-in for Toro's PlaybackInfo: the window index and position to resume at.
package im.ene.toro.media;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaybackInfo implements Parcelable {
    public static final int INDEX_UNSET = -1;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private int resumeWindow;
    private long resumePosition;

    public PlaybackInfo(int resumeWindow, long resumePosition) {
        this.resumeWindow = resumeWindow;
        this.resumePosition = resumePosition;
    }

    public PlaybackInfo() {
        this(INDEX_UNSET, TIME_UNSET);
    }

    protected PlaybackInfo(Parcel in) {
        resumeWindow = in.readInt();
        resumePosition = in.readLong();
    }

    public int getResumeWindow() {
        return resumeWindow;
    }

    public void setResumeWindow(int resumeWindow) {
        this.resumeWindow = resumeWindow;
    }

    public long getResumePosition() {
        return resumePosition;
    }

    public void setResumePosition(long resumePosition) {
        this.resumePosition = resumePosition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resumeWindow);
        dest.writeLong(resumePosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlaybackInfo> CREATOR = new Creator<PlaybackInfo>() {
        @Override
        public PlaybackInfo createFromParcel(Parcel in) {
            return new PlaybackInfo(in);
        }

        @Override
        public PlaybackInfo[] newArray(int size) {
            return new PlaybackInfo[size];
        }
    };

    @Override
    public String toString() {
        return "PlaybackInfo{window=" + resumeWindow + ", position=" + resumePosition + '}';
    }
}
