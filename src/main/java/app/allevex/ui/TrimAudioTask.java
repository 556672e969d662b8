/*
 * Background task that cuts a 15-second clip from an audio file with ffmpeg. The constructor
 * parses the start second, onPreExecute shows a looping progress animation in a dialog,
 * doInBackground fills the shared ffmpeg argument list and onPostExecute releases the player and
 * starts the run. Arguments and output path pass between the phases through fields, so
 * doInBackground must finish before onPostExecute reads them, which AsyncTask ensures.
 */
package app.allevex.ui;

import android.os.AsyncTask;

import com.example.androidffmpeg.FfmpegAndroid;

import java.util.LinkedList;

import callbacks.ResultCallback;
import scanner.FileScanner;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.TrimAudio;

/**
 * Builds the ffmpeg argument list for a 15-second clip that starts at startSeconds. It stores that
 * list in audio.trimArgs, and after the task the list goes to FileScanner.
 */
public final class TrimAudioTask extends AsyncTask {
   public final TrimAudio audio;
   public final int startSeconds;
   public final String inputPath;
   public final String outputName;
   public String outputPath;

   public TrimAudioTask(TrimAudio audio, String startText, String endText, String input, String output) {
      super();
      this.audio = audio;
      int start;
      // Example: start "12" with end "20" gives startSeconds 12; start "x" gives 0 whatever the
      // end is.
      try {
         start = Integer.parseInt(startText);
         Integer.parseInt(endText); // only validated; an invalid value also resets the start
      } catch (NumberFormatException e) {
         start = 0;
      }
      this.startSeconds = start;

      this.inputPath = input;
      this.outputName = output;
   }

   public final Object doInBackground(Object[] args) {
      String input = this.inputPath;
      int length = input.length();
      TrimAudio audio = this.audio;
      String dir = audio.tempDirPath;
      String name = this.outputName;
      String str = dir + "/" + name + ".";
      // The extension is the input's last three characters, so "/m/song.mp3" with name "cut" gives
      // tempDir/cut.mp3; an input shorter than three characters makes substring throw.
      this.outputPath = str + input.substring(length - 3, length);
      FfmpegAndroid ff = audio.ffmpeg;
      // A fresh list replaces any arguments left from an earlier run on the shared ffmpeg object.
      ff.ffmpegArgs = new LinkedList();
      ff.ffmpegArgs.add("-i");
      ff.ffmpegArgs.add(input);
      int start = this.startSeconds;
      float clipSeconds = 15.0F;
      // MP3 input is stream-copied with -acodec copy, M4A with -c copy; any other extension is
      // re-encoded with -strict -2, which lets ffmpeg use its experimental encoders. Each branch
      // cuts from formatDuration(start) for 15.0 seconds.
      if (input.endsWith("mp3") || input.endsWith("MP3")) {
         ff.ffmpegArgs.add("-ss");
         ff.ffmpegArgs.add(FfmpegAndroid.formatDuration(start));
         ff.ffmpegArgs.add("-t");
         ff.ffmpegArgs.add(String.valueOf(clipSeconds));
         ff.ffmpegArgs.add("-acodec");
         ff.ffmpegArgs.add("copy");
      } else if (!input.endsWith("m4a") && !input.endsWith("M4A")) {
         ff.ffmpegArgs.add("-ss");
         ff.ffmpegArgs.add(FfmpegAndroid.formatDuration(start));
         ff.ffmpegArgs.add("-t");
         ff.ffmpegArgs.add(String.valueOf(clipSeconds));
         ff.ffmpegArgs.add("-strict");
         ff.ffmpegArgs.add("-2");
      } else {
         ff.ffmpegArgs.add("-ss");
         ff.ffmpegArgs.add(FfmpegAndroid.formatDuration(start));
         ff.ffmpegArgs.add("-t");
         ff.ffmpegArgs.add(String.valueOf(clipSeconds));
         ff.ffmpegArgs.add("-c");
         ff.ffmpegArgs.add("copy");
      }

      // The output path goes last because ffmpeg treats the final argument as the output file.
      ff.ffmpegArgs.add(this.outputPath);
      // The arguments go to ffmpeg one by one, so a path with spaces stays one argument.
      audio.trimArgs = (String[])ff.ffmpegArgs.toArray(new String[0]);
      return this.outputPath;
   }

    public final void onPostExecute(Object result) {
      String path = (String)result;
      super.onPostExecute(path);
      TrimAudio audio = this.audio;

      // The first release runs outside the try, so an exception there escapes onPostExecute; the
      // second is guarded.
      audio.releasePlayer();
      try {
         audio.releasePlayer();
      } catch (Exception ignored) {}

      try {
         // audioPath is assigned before FileScanner runs the stored arguments, and an exception
         // from either step is swallowed.
         audio.audioPath = path;
         FileScanner.execute(audio.trimArgs, new ResultCallback(24, audio));
      } catch (Exception ignored) {}

   }

   public final void onPreExecute() {
      super.onPreExecute();
      TrimAudio audio = this.audio;

      try {
         audio.progressAnimation.enableMergePathsForKitKatAndAbove(true);
         audio.progressAnimation.setAnimation(R.raw.splash_screen);
         // A repeat count of -1 makes the Lottie animation loop until stopped.
         audio.progressAnimation.setRepeatCount(-1);
         audio.progressAnimation.addLottieOnCompositionLoadedListener(new RenderModeListener(audio, 3));
         audio.progressAnimation.playAnimation();
         audio.progressAnimation.addAnimatorListener(new AnimatorEndListener());
         // A failure while setting up the animation or dialog is ignored, so the task goes on
         // without the progress display.
         audio.createDialog.show();
      } catch (Exception ignored) {
      }
   }

   public final void onProgressUpdate(Object[] values) {
      super.onProgressUpdate(values);
   }

}
