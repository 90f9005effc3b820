/*
 * Click handler for the status editor; the action code given at construction picks what a click
 * does. Codes 0 to 2 restyle the status text, and 3 and 4 open colour wheel dialogs. Code 5 opens
 * a font dialog whose buttons are new instances of this listener with codes 0 to 2, and 6 shows a
 * colour strip popup. Codes 7 and 8 open the activity's edit dialog, 9 saves the preview as a
 * JPEG, and 10 or any other code opens the share menu. Every case reads and writes fields of the
 * same editor activity.
 */
package app.handlers;

import alert.AlertParams;

import status.ui.AppsAdapter;

import callbacks.ColorPickerOkListener;

import colorpicker.ColorDialogBuilder;
import colorpicker.PickerClickListener;

import colorwheel.ColorWheelView;

import renderer.WheelRenderer;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravaro.attitudestatus.activities.EditActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class EditActionListener implements View.OnClickListener {

    /**
     * Fixed per instance, so one listener object always runs the same case and each button needs
     * its own instance.
     */
    public final int action;
    public final EditActivity activity;

    public EditActionListener(EditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditActivity e = activity;

        switch (action) {

            // Bold
            case 0: {
                // Passing the current typeface keeps its family and asks for the bold style on top
                // of it.
                e.statusView.setTypeface(e.statusView.getTypeface(), Typeface.BOLD);
                break;
            }

            // Italic
            case 1: {
                e.statusView.setTypeface(e.statusView.getTypeface(), Typeface.ITALIC);
                break;
            }

            // Bold+Italic
            case 2: {

                e.statusView.setTypeface(e.statusView.getTypeface(), Typeface.BOLD_ITALIC);
                break;
            }

            // Colour wheel dialog: the picker starts from the activity's selectedIndex and uses
            // renderer type 2. Its OK button goes through a PickerClickListener holding this
            // builder and a ColorPickerOkListener for the activity with mode 6.
            case 3: {
                int pageType = EditActivity.DEFAULT_INT;
                ColorDialogBuilder builder = ColorDialogBuilder.create(e);
                ((AlertParams) builder.alertBuilder.params).title = "Choose color";
                // Default color of picker
                builder.initialColors[0] = e.selectedIndex;

                // Renderer for wheel type 2
                WheelRenderer r = new WheelRenderer(2);

                ColorWheelView l = builder.colorWheel;
                l.setRenderer(r);

                l.setDensity(12);

                ColorChangeListener listener = new ColorChangeListener();
                // Each time the dialog opens, a fresh ColorChangeListener is appended to the
                // wheel's listener list.
                builder.colorWheel.colorListeners.add(listener);

                ColorPickerOkListener cd = new ColorPickerOkListener(e, 6);
                PickerClickListener b = new PickerClickListener(builder, cd);
                // The builder's params are cast to AlertParams so the button texts and listeners
                // are in place before build() reads them below.
                AlertParams d = (AlertParams) builder.alertBuilder.params;
                d.positiveText = "ok";
                d.positiveListener = b;

                NoOpDialogListener c2 = new NoOpDialogListener();
                d.negativeText = "cancel";
                d.negativeListener = c2;
                builder.build().show();
                break;
            }

            // Same dialog as case 3, except for renderer type 1, mode 5 for ColorPickerOkListener
            // and NoOpDialogClickListener on cancel.
            case 4: {

                int pageType = EditActivity.DEFAULT_INT;
                ColorDialogBuilder builder = ColorDialogBuilder.create(e);
                ((AlertParams) builder.alertBuilder.params).title = "Choose color";
                // Default color of picker
                builder.initialColors[0] = e.selectedIndex;

                // Renderer for wheel type 1
                WheelRenderer r = new WheelRenderer(1);

                ColorWheelView l = builder.colorWheel;
                l.setRenderer(r);

                l.setDensity(12);

                ColorChangeListener listener = new ColorChangeListener();
                builder.colorWheel.colorListeners.add(listener);

                ColorPickerOkListener cd = new ColorPickerOkListener(e, 5);
                PickerClickListener b = new PickerClickListener(builder, cd);
                AlertParams d = (AlertParams) builder.alertBuilder.params;
                d.positiveText = "ok";
                d.positiveListener = b;

                NoOpDialogClickListener c2 = new NoOpDialogClickListener();
                d.negativeText = "cancel";
                d.negativeListener = c2;
                builder.build().show();
                break;
            }

            // Text Font Customization
            case 5: {

                int pageType = EditActivity.DEFAULT_INT;
                // Inflated without a parent and then set as the dialog's content, so the
                // findViewById calls below search inside this layout.
                View edit = e.getLayoutInflater().inflate(2131558474, null);

                Dialog fontDialog = new Dialog(e, 2132017449);
                fontDialog.setContentView(edit);
                TextView fontBold = fontDialog.findViewById(2131362431);
                TextView fontBoldItalic = fontDialog.findViewById(2131362432);
                TextView fontItalic = fontDialog.findViewById(2131362437);
                CardView closeBtn = fontDialog.findViewById(2131361969);

                // Each style option gets its own listener with code 0, 1 or 2, so a tap reuses the
                // typeface cases above and leaves the dialog open.
                fontBold.setOnClickListener(new EditActionListener(e, 0));

                fontItalic.setOnClickListener(new EditActionListener(e, 1));

                fontBoldItalic.setOnClickListener(new EditActionListener(e, 2));

                // Only the close card dismisses the dialog.
                closeBtn.setOnClickListener(c -> fontDialog.dismiss());

                fontDialog.show();
                break;
            }
            // A new 30-entry colors array replaces any earlier one on every click; the adapter
            // below reads it as its source.
            case 6: {

                // POPUP Window Creation

                e.colors = new int[30];
                e.colors[0] = 2131230940;
                e.colors[1] = 2131230951;
                e.colors[2] = 2131230962;
                e.colors[3] = 2131230964;
                e.colors[4] = 2131230965;
                e.colors[5] = 2131230966;
                e.colors[6] = 2131230967;
                e.colors[7] = 2131230968;
                e.colors[8] = 2131230969;
                e.colors[9] = 2131230941;
                e.colors[10] = 2131230942;
                e.colors[11] = 2131230943;
                e.colors[12] = 2131230944;
                e.colors[13] = 2131230945;
                e.colors[14] = 2131230946;
                e.colors[15] = 2131230947;
                e.colors[16] = 2131230948;
                e.colors[17] = 2131230949;
                e.colors[18] = 2131230950;
                e.colors[19] = 2131230952;
                e.colors[20] = 2131230953;
                e.colors[21] = 2131230954;
                e.colors[22] = 2131230955;
                e.colors[23] = 2131230956;
                e.colors[24] = 2131230957;
                e.colors[25] = 2131230958;
                e.colors[26] = 2131230959;
                e.colors[27] = 2131230960;
                e.colors[28] = 2131230961;
                e.colors[29] = 2131230963;

                PopupWindow window = new PopupWindow(e);

                View layout = LayoutInflater.from(e).inflate(2131558543, null);
                RecyclerView selectedColors = layout.findViewById(2131362281);

                selectedColors.setLayoutManager(new LinearLayoutManager(RecyclerView.HORIZONTAL));
                // The adapter is created in mode 1 and given the colors as source and the preview
                // container as items.
                AppsAdapter adapter = new AppsAdapter(1);
                adapter.source = e.colors;
                adapter.items = e.previewContainer;
                selectedColors.setAdapter(adapter);

                // A non-null background together with outside-touchable and focusable lets a tap
                // outside the popup or the back key close it.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setOutsideTouchable(true);
                window.setFocusable(true);
                window.setContentView(layout);
                // backgroundOption only supplies the window token; Gravity.CENTER with zero
                // offsets centres the popup on screen.
                window.showAtLocation(e.backgroundOption, Gravity.CENTER, 0, 0);
                break;
            }
            // Codes 7 and 8 both only open the activity's edit dialog.
            case 7: {
                int pageType = EditActivity.DEFAULT_INT;
                e.showEditDialog();
                break;
            }

            case 8: {
                int pageType = EditActivity.DEFAULT_INT;
                e.showEditDialog();
                break;
            }

            // The preview container must already have a non-zero size, since Bitmap.createBitmap
            // rejects zero dimensions. Drawing the view into the canvas captures its current
            // content.
            case 9: {

                // Save Image
                Bitmap bitmap = Bitmap.createBitmap(e.previewContainer.getWidth(), e.previewContainer.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                e.previewContainer.draw(canvas);
                // From API 29 on, the image goes through MediaStore into the Pictures collection,
                // named by the current epoch milliseconds; older versions write a file directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = e.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    // insert creates the MediaStore entry and returns the uri to write to;
                    // requireNonNull turns a null result into an exception before any write.
                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    try {
                        OutputStream outputStream = resolver
                                .openOutputStream(Objects.requireNonNull(uri));
                        // Quality 100 is the highest JPEG setting.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        // The success message is shown only once the write has gone through.
                        Toast.makeText(e, "Saved Successfully", Toast.LENGTH_SHORT).show();
                        e.sizeLabel.setText("Saved");
                        e.previewImage.setImageResource(2131230885);
                    } catch (FileNotFoundException fileNotFound) {
                        // On either exception only the stack trace is printed; the toast, label
                        // and preview image stay unchanged.
                        fileNotFound.printStackTrace();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }

                } else {
                    // Older versions save into a Status folder at the root of external storage.
                    String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/Status";
                    File dir = new File(imagePath);
                    // mkdir returns false when the folder already exists. The result is not
                    // checked, so a folder that could not be created shows up as
                    // FileNotFoundException when the stream opens.
                    dir.mkdir();
                    // Same epoch-milliseconds naming as the MediaStore branch.
                    String imageName = String.format("%d.jpg", System.currentTimeMillis());
                    File file = new File(dir, imageName);

                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        Toast.makeText(e, "Saved", Toast.LENGTH_SHORT).show();
                        e.sizeLabel.setText("Saved");
                        e.previewImage.setImageResource(2131230885);
                        //this tells android gallery that new image has added
                        Intent galleryUpdateIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        galleryUpdateIntent.setData(Uri.fromFile(file));
                        e.sendBroadcast(galleryUpdateIntent);
                    } catch (FileNotFoundException notFoundException) {
                        notFoundException.printStackTrace();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
                break;
            }

            case 10: {

                int pageType = EditActivity.DEFAULT_INT;
                // The popup menu is anchored on the spacingOption view, and a ShareMenuListener
                // with mode 0 handles its item clicks.
                PopupMenu shareMenu = new PopupMenu(e, e.spacingOption);
                shareMenu.setOnMenuItemClickListener(new ShareMenuListener(e, 0));
                shareMenu.inflate(2131689476);
                shareMenu.show();
                break;
            }

            // Any code not listed above behaves exactly like 10.
            default: {
                int pageType = EditActivity.DEFAULT_INT;
                PopupMenu shareMenu = new PopupMenu(e, e.spacingOption);
                shareMenu.setOnMenuItemClickListener(new ShareMenuListener(e, 0));
                shareMenu.inflate(2131689476);
                shareMenu.show();
                break;
            }
        }
    }
}
