/*
 * Handles the share popup's two items, shareText and shareAsImage, for two callers chosen by kind.
 * Kind 0 reads the text and preview view straight from an EditActivity. Any other kind reads them
 * through an EditClickListener, whose context is an ActivityHolder, input a ScreenViews and dialog
 * a StatusModel. Text sharing sends the status plus a store link with ACTION_SEND. Image sharing
 * draws the preview into a bitmap, saves it as a PNG in the app's external Pictures folder and
 * shares a FileProvider URI. Both branches return false.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.activities.EditActivity;
import com.dravaro.attitudestatus.models.StatusModel;

import status.ui.ActivityHolder;
import app.ui.ScreenViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareMenuListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * An EditActivity when kind is 0; otherwise the EditClickListener that opened the popup.
     */
    public final Object target;
    public final int kind;

    public ShareMenuListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 0:
                EditActivity editActivity = (EditActivity) target;
                if (item.getItemId() == R.id.shareText) {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    // The status text and the store link for this package share one text extra,
                    // separated by a newline.
                    i.putExtra(Intent.EXTRA_TEXT, editActivity.statusText + "\n https://play.google.com/store/apps/details?id=" + editActivity.getPackageName());
                    i.putExtra(Intent.EXTRA_SUBJECT, "All Status");
                    editActivity.startActivity(Intent.createChooser(i, "Share Quote"));

                    // The toast appears as soon as the chooser starts; it confirms the option
                    // picked, not that anything was sent.
                    Toast.makeText(editActivity, "Share as Text", Toast.LENGTH_SHORT).show();

                } else if (item.getItemId() == R.id.shareAsImage) {

                    View preview = editActivity.previewContainer;
                    // The preview must be laid out with nonzero width and height, since
                    // createBitmap throws for a zero size; e.g. a 1080 by 1080 view gives a
                    // 1080x1080 ARGB bitmap.
                    Bitmap bmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
                    // draw renders the view and all its children onto the canvas, so the bitmap
                    // holds what the preview currently shows.
                    preview.draw(new Canvas(bmap));

                    if (bmap != null) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");

                        // If saving fails nothing is shared.
                        Uri imageUri = null;
                        try {
                            // Save the bitmap to a file in the external files directory
                            File file = new File(editActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
                            FileOutputStream out = new FileOutputStream(file);
                            // PNG is lossless, so the quality value 90 is ignored by compress.
                            bmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                            out.close();

                            // Use FileProvider to get the content URI for the saved file
                            imageUri = FileProvider.getUriForFile(editActivity, editActivity.getPackageName() + ".provider", file);

                        } catch (IOException e) {
                            e.printStackTrace();
                            // Returning here skips the intent and the toast, so a write error
                            // shares nothing.
                            return false;
                        }

                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        // The store link goes in EXTRA_TEXT next to the image stream, for
                        // receivers that accept both.
                        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + editActivity.getPackageName());
                        editActivity.startActivity(Intent.createChooser(intent, "All Status"));

                        Toast.makeText(editActivity, "Share as Image", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returns false in every case, so the click is not reported as handled.
                return false;
            default:
                // The EditClickListener's fields here hold the other screen's objects, cast below
                // as ActivityHolder, ScreenViews and StatusModel.
                EditClickListener listener = (EditClickListener) target;
                if (item.getItemId() == R.id.shareText) {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    // The text comes from the StatusModel held in the listener's dialog field, not
                    // from a view on screen.
                    i.putExtra(Intent.EXTRA_TEXT, ((StatusModel) listener.dialog).getStatus() + "\n https://play.google.com/store/apps/details?id=" + ((ActivityHolder) listener.context).context.getPackageName());
                    i.putExtra(Intent.EXTRA_SUBJECT, "All Status");
                    ((ActivityHolder) listener.context).context.startActivity(Intent.createChooser(i, "Share Quote"));

                    Toast.makeText(((ActivityHolder) listener.context).context, "Share as Text", Toast.LENGTH_SHORT).show();

                } else if (item.getItemId() == R.id.shareAsImage) {

                    // The preview comes from ScreenViews and has the same nonzero-size rule as in
                    // kind 0.
                    View preview = ((ScreenViews) listener.input).previewView;
                    Bitmap bmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
                    preview.draw(new Canvas(bmap));

                    if (bmap != null) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");

                        Uri imageUri = null;
                        try {
                            // One Context from the holder is used for the folder, the provider URI
                            // and the package name.
                            Context context = ((ActivityHolder) listener.context).context;
                            // Save the bitmap to a file in the external files directory
                            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
                            FileOutputStream out = new FileOutputStream(file);
                            bmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                            out.close();

                            // Use FileProvider to get the content URI for the saved file
                            imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);

                        } catch (IOException e) {
                            e.printStackTrace();
                            // Ends here on a write error, before any chooser or toast.
                            return false;
                        }

                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + ((ActivityHolder) listener.context).context.getPackageName());
                        ((ActivityHolder) listener.context).context.startActivity(Intent.createChooser(intent, "All Status"));

                        Toast.makeText(((ActivityHolder) listener.context).context, "Share as Image", Toast.LENGTH_SHORT).show();
                    }
                }
                // Same result as kind 0: the click is never reported as handled.
                return false;
        }
    }
}
