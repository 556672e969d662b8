/*
 * Adds an audio track to a video clip with FFmpeg, using the AddAudio activity as the state that
 * every step reads and writes. The constructor puts both paths on the activity. onPreExecute
 * starts a looping Lottie animation and the loading dialog on the UI thread. doInBackground then
 * builds the FFmpeg argument array into the activity's mergeArgs and names the output file, and
 * onPostExecute hands mergeArgs to FileScanner. The activity's ffmpeg and videoDir must be set
 * before execute whenever an audio path is given.
 */
package app.allevex.ui;

import android.os.AsyncTask;

import com.example.androidffmpeg.FfmpegAndroid;

import java.util.LinkedList;

import callbacks.ResultCallback;
import scanner.FileScanner;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.AddAudio;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;

/**
 * Merges one audio file into a video with FFmpeg. It stores the paths and the argument list on
 * the AddAudio activity, where onPostExecute reads them.
 */
public final class AudioMergeTask extends AsyncTask<String, Integer, String> {
    /**
     * Supplies every input and receives every output; the task keeps no paths of its own.
     */
    public final AddAudio audio;

    /**
     * Writes straight onto the activity, so a second task created before this one reaches
     * doInBackground replaces the paths this one will read.
     */
    public AudioMergeTask(AddAudio audio, String audioPath, String videoPath) {
        this.audio = audio;
        audio.mergeAudioPath = audioPath;
        audio.mergeVideoPath = videoPath;
    }

    @Override

    public final void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        AddAudio audioActivity = this.audio;
        try {
            audioActivity.loadingAnimation.enableMergePathsForKitKatAndAbove(true);
            audioActivity.loadingAnimation.setAnimation(R.raw.splash_screen);
            // Lottie treats a repeat count of -1 as infinite, so the animation loops until
            // something stops it.
            audioActivity.loadingAnimation.setRepeatCount(-1);
            audioActivity.loadingAnimation.addLottieOnCompositionLoadedListener(new RenderModeListener(audioActivity, 0));
            audioActivity.loadingAnimation.playAnimation();
            audioActivity.loadingAnimation.addAnimatorListener(new AnimatorEndListener());
            audioActivity.loadingDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public final String doInBackground(String... params) {
        AddAudio audioActivity = this.audio;
        if (audioActivity.mergeAudioPath != null) {
            // Integer division drops the milliseconds: if currentTimeMillis returns 1000999, the
            // file is videoDir + "1000.mp4". Two merges in the same second get the same name, and
            // "-y" lets the later one overwrite the earlier.
            AddAudio.mergedVideoPath = audioActivity.videoDir + (System.currentTimeMillis() / 1000) + ".mp4";
            FfmpegAndroid ffmpegAndroid = audioActivity.ffmpeg;
            String audioPath = audioActivity.mergeAudioPath;
            String videoPath = audioActivity.mergeVideoPath;
            // A fresh list for each run, so arguments left from an earlier command on the same
            // FfmpegAndroid do not end up in front of these.
            ffmpegAndroid.ffmpegArgs = new LinkedList<>();
            ffmpegAndroid.ffmpegArgs.add("-y");
            ffmpegAndroid.ffmpegArgs.add("-i");
            ffmpegAndroid.ffmpegArgs.add(videoPath);
            ffmpegAndroid.ffmpegArgs.add("-i");
            ffmpegAndroid.ffmpegArgs.add(audioPath);
            ffmpegAndroid.ffmpegArgs.add("-t");
            ffmpegAndroid.ffmpegArgs.add(FfmpegAndroid.formatDuration(15) + ".0");
            // Maps only the first stream of the video input and the first stream of the audio
            // input, so any audio already inside the video is dropped.
            ffmpegAndroid.ffmpegArgs.add("-map");
            ffmpegAndroid.ffmpegArgs.add("0:0");
            ffmpegAndroid.ffmpegArgs.add("-map");
            ffmpegAndroid.ffmpegArgs.add("1:0");
            ffmpegAndroid.ffmpegArgs.add("-c:v");
            ffmpegAndroid.ffmpegArgs.add("libx264");
            ffmpegAndroid.ffmpegArgs.add("-preset");
            ffmpegAndroid.ffmpegArgs.add("ultrafast");
            ffmpegAndroid.ffmpegArgs.add("-ar");
            ffmpegAndroid.ffmpegArgs.add("44100");
            ffmpegAndroid.ffmpegArgs.add("-ac");
            ffmpegAndroid.ffmpegArgs.add("2");
            ffmpegAndroid.ffmpegArgs.add("-ab");
            ffmpegAndroid.ffmpegArgs.add("128k");
            ffmpegAndroid.ffmpegArgs.add("-strict");
            ffmpegAndroid.ffmpegArgs.add("-2");
            ffmpegAndroid.ffmpegArgs.add(AddAudio.mergedVideoPath);
            // The arguments go to ffmpeg one by one, so a path with spaces stays one argument.
            audioActivity.mergeArgs = (String[]) ffmpegAndroid.ffmpegArgs.toArray(new String[0]);
            return AddAudio.mergedVideoPath;
        }
        // Without an audio track the original video is returned unchanged.
        return audioActivity.mergeVideoPath;
    }

    @Override
    public final void onPostExecute(String filePath) {
        super.onPostExecute(filePath);
        AddAudio audioActivity = this.audio;
        // mergeArgs is only assigned when mergeAudioPath was non-null. Otherwise this passes whatever
        // value the activity already held. Result code 22 identifies this caller to
        // ResultCallback.
        FileScanner.execute(audioActivity.mergeArgs, new ResultCallback(22, audioActivity));
    }
}
