// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: a video element (video file + snapshot image). On send/delivery the local
// video and snapshot become the stored TIMVideo / TIMSnapshot that download from them.
package com.tencent.imsdk;

public class TIMVideoElem extends TIMElem {
    private String videoPath = "";
    private String snapshotPath = "";
    private TIMVideo video;
    private TIMSnapshot snapshot;

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public void setVideo(TIMVideo video) {
        this.video = video;
    }

    public TIMVideo getVideoInfo() {
        return video;
    }

    public TIMSnapshot getSnapshotInfo() {
        return snapshot;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Video;
    }

    @Override
    void store() {
        if (video == null) {
            video = new TIMVideo();
        }
        video.store(videoPath);
        if (snapshot == null) {
            snapshot = new TIMSnapshot();
        }
        snapshot.store(snapshotPath);
    }

    @Override
    void forgetLocalFiles() {
        videoPath = "";
        snapshotPath = "";
    }
}
