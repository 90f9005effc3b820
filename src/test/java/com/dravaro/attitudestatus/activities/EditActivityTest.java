/*
 * Exercises EditActivity opened with the text "Stay proud". It covers the font style buttons, the
 * font list and size slider, the two colour wheel dialogs, the background popup, the edit-text
 * dialog, and the save and share options. click runs the main looper after each click so posted
 * work is done before the next assert. pick and wheel find and drive the colour wheel inside a
 * dialog. The save and share checks read Robolectric's record of started activities,
 * content-resolver inserts and toasts.
 */
package com.dravaro.attitudestatus.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.dravaro.attitudestatus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import colorwheel.ColorWheelView;
import testsupport.TestSupport;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    EditActivity a;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.forgetFileProviderRoots();
        a = Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("editStatus", "Stay proud")).setup().get();
    }

    void click(View v) {
        v.performClick();
        // Idling runs the work the click posted, such as showing dialogs and updating views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        click(a.findViewById(id));
    }

    int style() {
        return a.statusView.getTypeface().getStyle();
    }

    @Test
    public void fontStylesFontListAndSize() {
        click(R.id.style_option);
        Dialog d = ShadowDialog.getLatestDialog();
        int[][] styles = {{R.id.font_bold, Typeface.BOLD}, {R.id.font_italic, Typeface.ITALIC}, {R.id.font_bold_italic, Typeface.BOLD_ITALIC}};
        for (int[] s : styles) {
            click(d.findViewById(s[0]));
            // Each button replaces the style outright; italic after bold gives plain ITALIC, not
            // BOLD_ITALIC.
            assertEquals(s[1], style());
        }
        click(d.findViewById(R.id.close_button));
        assertFalse(d.isShowing());
        ListView fonts = a.findViewById(R.id.font_list);
        Typeface before = a.statusView.getTypeface();
        // Picking the fourth font swaps in a new typeface object.
        fonts.performItemClick(fonts.getAdapter().getView(3, null, fonts), 3, 3);
        Typeface font = a.statusView.getTypeface();
        assertNotSame(before, font);
        // A position one past the last font name is ignored, and the typeface stays as it was.
        fonts.getOnItemClickListener().onItemClick(fonts, null, EditActivity.FONT_NAMES.length, 0);
        assertSame(font, a.statusView.getTypeface());
        ((SeekBar) a.findViewById(R.id.size_seekbar)).setProgress(40);
        assertEquals("40", a.countView.getText().toString());
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, a.getResources().getDisplayMetrics());
        // The slider value is shown as text and applied as sp, here 40 sp converted with the
        // screen density.
        assertEquals(px, a.statusView.getTextSize(), 0.01);
    }

    // Opens a colour dialog, touches its wheel at (fx, fy) of its size, presses OK; the picked colour.
    int pick(int option, float fx, float fy) {
        click(option);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ColorWheelView w = wheel(d.getWindow().getDecorView());
        // The wheel opens on the colour chosen last.
        assertEquals(a.selectedIndex, w.getSelectedColor());
        long t = SystemClock.uptimeMillis();
        // A single down event at a fraction of the wheel's size picks the colour under that point.
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w.getWidth() * fx, w.getHeight() * fy, 0));
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        // OK copies the wheel's colour into selectedIndex.
        assertEquals(w.getSelectedColor(), a.selectedIndex);
        return w.getSelectedColor();
    }

    static ColorWheelView wheel(View v) {
        // Searches the dialog's view tree depth first and returns the first wheel found, or null
        // if there is none.
        if (v instanceof ColorWheelView) return (ColorWheelView) v;
        // The instanceof test in the loop condition means leaf views run no iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ColorWheelView w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void colourPickersPaintTextAndBackground() {
        // The text colour comes from near the right edge at mid height and must not be opaque
        // white.
        int text = pick(R.id.text_color_option, 0.95f, 0.5f);
        assertNotEquals(0xFFFFFFFF, text);
        assertEquals(text, a.statusView.getCurrentTextColor());
        // The background comes from near the top centre. It must differ from the text colour and
        // leave the text colour unchanged.
        int bg = pick(R.id.bg_color_option, 0.5f, 0.05f);
        assertNotEquals(text, bg);
        assertEquals(bg, ((ColorDrawable) a.previewContainer.getBackground()).getColor());
        assertEquals(text, a.statusView.getCurrentTextColor());
    }

    @Test
    public void backgroundsPopupAndEditDialog() {
        click(a.backgroundOption);
        ViewGroup list = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.background_list);
        // The popup list's first child wraps a strip that holds all 30 thumbnails.
        ViewGroup strip = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals(30, strip.getChildCount());
        // The sixth thumbnail maps to bg_27.
        click(strip.getChildAt(5));
        assertEquals(R.drawable.bg_27, shadowOf(a.previewContainer.getBackground()).getCreatedFromResId());

        click(R.id.edit_option);
        Dialog d = ShadowDialog.getLatestDialog();
        EditText in = d.findViewById(R.id.edit_status_input);
        assertEquals("Stay proud", in.getText().toString());
        in.setText("");
        // Empty input is refused with a toast, and the dialog stays open.
        click(d.findViewById(R.id.edit_status_ok));
        assertEquals("Can't be Empty", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        in.setText("  Never quit  ");
        // Surrounding spaces are trimmed before the text is applied, and the dialog closes.
        click(d.findViewById(R.id.edit_status_ok));
        assertFalse(d.isShowing());
        assertEquals("Never quit", a.statusView.getText().toString());
        // Tapping the status text reopens the dialog filled with the current text.
        click(a.statusView);
        assertEquals("Never quit", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_status_input)).getText().toString());
    }

    Intent share(int item) {
        // spacingOption opens the share popup, and the chosen item then starts a chooser.
        click(a.spacingOption);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void saveAndShareMenuWriteImages() throws Exception {
        click(R.id.save_option);
        // Saving relabels sizeLabel and inserts a JPEG row through the content resolver.
        assertEquals("Saved", a.sizeLabel.getText().toString());
        ContentValues saved = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        Intent text = share(R.id.shareText);
        assertEquals("text/plain", text.getType());
        // The shared text begins with the status and a line break, with more text after it.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith("Stay proud\n"));
        assertEquals("Share as Text", ShadowToast.getTextOfLatestToast());
        Intent image = share(R.id.shareAsImage);
        Uri uri = image.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The image is shared through the app's provider authority, and reading it back yields the
        // PNG signature bytes.
        assertEquals(a.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream png = a.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, png.readNBytes(4));
        }
        assertEquals("Share as Image", ShadowToast.getTextOfLatestToast());
    }
}
