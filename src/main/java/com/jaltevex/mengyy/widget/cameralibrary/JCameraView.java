/*
 * Builds its preview surface, hint, round shutter button and back label in code, and drives the
 * legacy Camera API and MediaRecorder from the shutter's touch events. A press schedules
 * startRecordTask after LONG_PRESS. Releasing before then cancels it and takes a photo; releasing
 * after it stops the recording. The camera's lifetime follows onResume and onPause, while holder
 * follows the SurfaceHolder callbacks, and a preview starts only once both exist. Results go to
 * JCameraListener and failures to OnErrorListener.
 */
package com.jaltevex.mengyy.widget.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaltevex.mengyy.widget.cameralibrary.listener.JCameraListener;
import com.jaltevex.mengyy.widget.cameralibrary.listener.OnErrorListener;
import com.jaltevex.mengyy.widget.cameralibrary.listener.OnLeftClickListener;

import java.io.File;
import java.io.IOException;

/**
 * Camera screen on the back camera: a full preview, a back button at the left and a round
 * button in the middle. A tap on the round button takes a photo, holding it records a video (with
 * MediaRecorder, into the save folder) until it is released; which of the two are allowed is set
 * by setFeatures. The host activity forwards onResume / onPause.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Bits tested against features: 0x103 has both set, 0x101 only capture, 0x102 only record.
     */
    private static final int FEATURE_CAPTURE = 0x001;
    private static final int FEATURE_RECORD = 0x002;
    /** Holding the button at least this long (ms) starts a recording. */
    private static final long LONG_PRESS = 500;

    /**
     * Defaults to allowing both photos and videos.
     */
    private int features = 0x103;
    /**
     * Default bit rate of 1.6 Mbit/s.
     */
    private int mediaQuality = 1600000;
    private String saveVideoPath;
    private JCameraListener jCameraListener;
    private OnErrorListener errorListener;
    private OnLeftClickListener leftClickListener;

    private SurfaceView surfaceView;
    private SurfaceHolder holder;
    private Camera camera;
    private MediaRecorder recorder;
    /**
     * Path of the current recording; stopRecord deletes the file when nothing was written.
     */
    private String videoFile;
    /**
     * Set only after recorder.start succeeds; the reported duration is measured from it.
     */
    private long recordStart;
    /**
     * True between the button's down and up events. startRecordTask checks it, so a start that
     * fires after release does nothing.
     */
    private boolean pressed;
    /**
     * True while a takePicture is pending, so repeated taps cannot start a second one.
     */
    private boolean capturing;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        float density = getResources().getDisplayMetrics().density;

        surfaceView = new SurfaceView(context);
        // This view receives the surface callbacks that set and clear holder.
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        final TextView hint = new TextView(context);
        hint.setTextColor(Color.WHITE);
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        hintParams.bottomMargin = (int) (130 * density);
        addView(hint, hintParams);
        // Tagged so updateHint can find it without a field. It must be added before updateHint
        // runs at the end of the constructor.
        hint.setTag("hint");

        View button = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        button.setBackground(circle);
        LayoutParams buttonParams = new LayoutParams((int) (70 * density), (int) (70 * density),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        buttonParams.bottomMargin = (int) (50 * density);
        addView(button, buttonParams);
        button.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        pressed = true;
                        if ((features & FEATURE_RECORD) != 0) {
                            // Recording starts only if the finger is still down after LONG_PRESS.
                            // Without the record bit nothing is scheduled, so a release can only
                            // take a photo.
                            postDelayed(startRecordTask, LONG_PRESS);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        pressed = false;
                        // Cancels a start that has not fired yet, so a short tap never records.
                        removeCallbacks(startRecordTask);
                        // A recorder exists only if a long press started recording, so the release
                        // ends it and takes no photo.
                        if (recorder != null) {
                            stopRecord();
                        } else if (event.getAction() == MotionEvent.ACTION_UP && (features & FEATURE_CAPTURE) != 0) {
                            capture();
                        }
                        break;
                }
                // Consuming ACTION_DOWN keeps the following events of the gesture, including the
                // release, coming to this listener.
                return true;
            }
        });

        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(16);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
        backParams.leftMargin = (int) (40 * density);
        backParams.bottomMargin = (int) (72 * density);
        addView(back, backParams);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        updateHint();
    }

    /**
     * Field initializers run before the constructor body, so this is set before the touch listener
     * can post it.
     */
    private final Runnable startRecordTask = new Runnable() {
        @Override
        public void run() {
            if (pressed) {
                startRecord();
            }
        }
    };

    /** Folder the videos are written to. */
    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    /** 0x101 photos only, 0x102 videos only, 0x103 both. */
    public void setFeatures(int features) {
        this.features = features;
        updateHint();
    }

    /** Video bit rate, in bits per second. */
    public void setMediaQuality(int mediaQuality) {
        this.mediaQuality = mediaQuality;
    }

    public void setErrorLisenter(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(OnLeftClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    private void updateHint() {
        TextView hint = (TextView) findViewWithTag("hint");
        boolean capture = (features & FEATURE_CAPTURE) != 0;
        boolean record = (features & FEATURE_RECORD) != 0;
        // The text follows which bits are set; with neither bit set it falls back to the photo
        // hint.
        hint.setText(capture && record ? "轻触拍照，按住摄像" : record ? "按住摄像" : "轻触拍照");
    }

    /**
     * Opens the back camera only if none is held. Camera.open throws when the camera is busy and
     * returns null when there is no back camera; both cases go to onError.
     */
    public void onResume() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
            if (camera == null) {
                if (errorListener != null) {
                    errorListener.onError();
                }
                return;
            }
            // Turns the preview 90 degrees to portrait; photos and recordings are given the same
            // turn.
            camera.setDisplayOrientation(90);
        }
        // If the surface already exists the preview starts now; otherwise surfaceCreated starts
        // it.
        if (holder != null) {
            startPreview();
        }
    }

    public void onPause() {
        // A pending long-press start is dropped and an active recording finished before the camera
        // is released, because the recorder uses it.
        removeCallbacks(startRecordTask);
        if (recorder != null) {
            stopRecord();
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            // Cleared so the next camera can take a photo even if a picture was still pending.
            capturing = false;
        }
    }

    /**
     * Needs both camera and holder. onResume and surfaceCreated both call it, and whichever runs
     * once both exist does the work.
     */
    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so onResume does not start a preview on a dead surface; startRecord then passes
        // a null preview surface.
        this.holder = null;
    }

    private void capture() {
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Cleared first so another photo can be taken even if decoding fails.
                capturing = false;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    // The sensor is landscape; the photo is turned upright like the preview.
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    // Rotating by 90 swaps the dimensions; for example, 1920x1080 becomes
                    // 1080x1920.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                // takePicture stops the preview, so it is restarted here before the result is
                // delivered.
                camera.startPreview();
                if (bitmap != null && jCameraListener != null) {
                    jCameraListener.captureSuccess(bitmap);
                }
            }
        });
    }

    private void startRecord() {
        // Does nothing without a camera or a save folder. Because no recorder then exists, a later
        // release takes a photo if capture is enabled.
        if (camera == null || saveVideoPath == null) {
            return;
        }
        File dir = new File(saveVideoPath);
        dir.mkdirs();
        // The file name is made unique per millisecond, as video_<millis>.mp4 in the save folder.
        videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // The camera must be unlocked before MediaRecorder can use it; releaseRecorder locks it
        // again.
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        // The audio source is set on its own so a microphone failure is reported as
        // onAudioPermissionError rather than onError.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        } catch (RuntimeException e) {
            releaseRecorder();
            if (errorListener != null) {
                errorListener.onAudioPermissionError();
            }
            return;
        }
        // MediaRecorder requires this order: sources, then output format, then encoders and
        // settings, then output file, then prepare and start. Calls out of order throw.
        try {
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncodingBitRate(mediaQuality);
            // Records at the camera's current preview size, the frame size it already produces.
            Camera.Size size = camera.getParameters().getPreviewSize();
            recorder.setVideoSize(size.width, size.height);
            // Marks the file to be played rotated 90 degrees, matching the portrait preview.
            recorder.setOrientationHint(90);
            recorder.setOutputFile(videoFile);
            recorder.setPreviewDisplay(holder == null ? null : holder.getSurface());
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            // Any setup failure releases the recorder and locks the camera again, so the preview
            // and photos keep working.
            releaseRecorder();
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    /**
     * Runs only while a recorder exists, from a button release or from onPause.
     */
    private void stopRecord() {
        boolean saved = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any frame was written: there is no video.
            saved = false;
        }
        // Taken before release and measured from recordStart; a release 3200 ms after start gives
        // 3200.
        long duration = System.currentTimeMillis() - recordStart;
        releaseRecorder();
        if (!saved) {
            // The empty file is removed so the folder keeps only playable videos.
            new File(videoFile).delete();
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap firstFrame = null;
        try {
            retriever.setDataSource(videoFile);
            // The frame at time 0 is the video's thumbnail. If it cannot be read, no success is
            // reported, though the file is kept.
            firstFrame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            firstFrame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
        if (jCameraListener != null && firstFrame != null) {
            jCameraListener.recordSuccess(videoFile, firstFrame, duration);
        }
    }

    /**
     * Must only be called while recorder is non-null. Setting recorder to null is what the touch
     * handler checks to tell a recording from a photo.
     */
    private void releaseRecorder() {
        recorder.reset();
        recorder.release();
        recorder = null;
        // lock hands the camera back to this view, and the preview restarts for the next shot.
        if (camera != null) {
            camera.lock();
            camera.startPreview();
        }
    }
}
