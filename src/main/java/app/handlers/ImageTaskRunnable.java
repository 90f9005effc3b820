/*
 * Downloads an image and then acts on the saved file, with the two steps as two modes of one
 * class. Mode 0 streams source, a URL, into a timestamped JPG under Pictures/wallpapers on
 * external storage. It posts progress and its result to the activity's mainHandler: a new
 * ImageTaskRunnable in mode 1 carrying the saved path, or an ErrorRunnable on any failure. Mode 1
 * hides the progress bar and counter. Depending on the activity's flags, it then shares the file,
 * offers it through a "Set As" chooser, or just reports the download.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.activities.ImageDetailActivity;

import app.support.ProgressRunnable;
import tasks.ErrorRunnable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ImageTaskRunnable implements Runnable {

    public final ImageDetailActivity activity;
    public final int mode;
    /**
     * In mode 0 the image URL to fetch; in mode 1 the path of the file that mode 0 saved.
     */
    public final String source;

    public ImageTaskRunnable(ImageDetailActivity activity, String source, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void run() {
        // Starts as source and, in mode 0, is replaced by the path of the new file once it is
        // built.
        String filePath = source;
        ImageDetailActivity owner = activity;
        switch (mode) {
            case 0:
                try {
                    URL url = new URL(filePath);
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.connect();
                    // getContentLength returns -1 when the server does not send a length; progress
                    // is then not shown.
                    int fileLength = urlConnection.getContentLength();
                    String dirPath = Environment.getExternalStorageDirectory() + "/Pictures/wallpapers/";
                    File dir = new File(dirPath);
                    // mkdirs creates any missing parent folders as well, so the first download
                    // works on a fresh device.
                    if (!dir.exists()) dir.mkdirs();
                    // Millisecond time names the file, so repeated downloads never reuse a name,
                    // giving e.g. <app name>_<millis>.jpg.
                    String fileName = String.valueOf(System.currentTimeMillis());
                    filePath = dir + "/" + owner.getString(R.string.app_name) + "_" + fileName + ".jpg";
                    File file = new File(filePath);
                    // openStream opens a second connection for the bytes; the connection above
                    // supplies only the length.
                    InputStream inputStream = new BufferedInputStream(url.openStream());
                    OutputStream outputStream = new FileOutputStream(file);
                    byte[] data = new byte[1024];
                    long total = 0;
                    int len;
                    while ((len = inputStream.read(data)) != -1) {
                        total += len;
                        outputStream.write(data, 0, len);
                        if (fileLength > 0) {
                            // total is a long, so total * 100 stays exact for large files; e.g.
                            // 512000 of 2048000 bytes gives 25.
                            int progress = (int) ((total * 100) / fileLength);
                            // One progress post per read of up to 1024 bytes, each handled on the
                            // handler's thread by ProgressRunnable in mode 1.
                            owner.mainHandler.post(new ProgressRunnable(owner, progress, 1));
                        }
                    }

                    inputStream.close();
                    outputStream.close();
                    // The finish step is posted only after both streams are closed, so mode 1
                    // always opens a fully written file.
                    owner.mainHandler.post(new ImageTaskRunnable(owner, filePath, 1));

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure ends in the error runnable instead of a finish callback.
                    owner.mainHandler.post(new ErrorRunnable(owner, 1));
                }
                return;
            default:
                owner.progressBar.setVisibility(View.GONE);
                owner.counterText.setVisibility(View.GONE);

                // shareAfterDownload is checked first, so when both flags are set the file is
                // shared and not offered through "Set As".
                if (owner.shareAfterDownload) {
                    File file = new File(filePath);
                    // The authority is the package name plus ".provider" and must match the
                    // FileProvider declared for the app.
                    Uri uri = FileProvider.getUriForFile(owner, owner.getPackageName() + ".provider", file);
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    // Text extra holds a newline and then the store link for this package; the
                    // image goes in EXTRA_STREAM.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\n" + " https://play.google.com/store/apps/details?id=" + owner.getPackageName());
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    sendIntent.setType("image/jpg");
                    // The read grant lets the chosen app open the content URI, which it could not
                    // otherwise read.
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    try {
                        // The try turns a failed chooser launch into an error toast showing the
                        // exception message.
                        owner.startActivity(Intent.createChooser(sendIntent, "Share"));
                    } catch (Exception e) {
                        Toast.makeText(owner, "Error " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (owner.setAfterDownload) {
                        File file = new File(filePath);
                        Uri uri = FileProvider.getUriForFile(owner, owner.getPackageName() + ".provider", file);
                        // ACTION_ATTACH_DATA asks other apps to take the image as data, e.g. for
                        // use as wallpaper or a contact photo.
                        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, "image/*");
                        intent.putExtra("mimeType", "image/*");
                        try {
                            owner.startActivity(Intent.createChooser(intent, "Set As"));
                        } catch (Exception e) {
                            Toast.makeText(owner, "Error " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // With neither flag set, the download is just confirmed; the file stays
                        // saved.
                        Toast.makeText(owner, "Downloaded...", Toast.LENGTH_SHORT).show();
                    }
                }
        }
    }
}
