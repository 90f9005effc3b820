/*
 * Builds the editor screen. onCreate reads the status from the intent, finds the preview and
 * option views, and hooks each option to an EditActionListener carrying a numeric action kind. The
 * size bar reports to FontSizeListener, and taps on the font list go to FontItemClickListener.
 * showEditDialog shows the current text in a dialog whose OK goes to EditClickListener. Listeners
 * receive this activity and work on its public fields; ColorPickerOkListener, for one, writes
 * previewContainer, statusView and selectedIndex directly.
 */
package com.dravaro.attitudestatus.activities;

import app.handlers.EditActionListener;
import app.handlers.EditClickListener;
import app.handlers.FontItemClickListener;
import app.handlers.FontSizeListener;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dravaro.attitudestatus.R;

import base.BaseActivity;

/**
 * Editor that turns a status (extra "editStatus", or a default text when opened from home with
 * "home") into a picture: text, size, font, style, colours and background, then save or share.
 * Every option button runs one EditActionListener action.
 */
public class EditActivity extends BaseActivity {
    public static int DEFAULT_INT = 0;

    /** Shown when the editor is opened without a status. */
    public static final String DEFAULT_STATUS = "Write your attitude here";

    /** Names of the fonts, in the order FontItemClickListener maps positions to font files. */
    public static final String[] FONT_NAMES = {
            "Serif", "Sans", "Sans Bold",
            "Sans Condensed", "Sans Oblique", "Sans Bold Oblique",
            "Serif Bold", "Serif Italic", "Serif Condensed",
            "Sans Light", "Mono Oblique", "Mono Bold",
            "Mono", "Serif Bold Italic"
    };

    public TextView statusView;
    public String statusText;
    public RelativeLayout previewContainer;
    public ImageView previewImage;
    public TextView sizeLabel;
    public TextView countView;
    public View backgroundOption;
    public View spacingOption;
    public int[] colors;
    /**
     * Holds a colour value, not a list position. It stays white until a colour dialog's OK
     * replaces it.
     */
    public int selectedIndex = Color.WHITE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        Toolbar toolbar = findViewById(R.id.edit_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getStringExtra gives null when the extra is absent, which switches to DEFAULT_STATUS. An
        // empty string passed in is kept and shown as empty.
        statusText = getIntent().getStringExtra("editStatus");
        if (statusText == null) {
            statusText = DEFAULT_STATUS;
        }

        previewContainer = findViewById(R.id.preview_container);
        statusView = findViewById(R.id.status_view);
        statusView.setText(statusText);
        // The field names differ from the layout ids: previewImage is the save icon, sizeLabel its
        // label, and spacingOption the share option.
        previewImage = findViewById(R.id.save_icon);
        sizeLabel = findViewById(R.id.save_label);
        countView = findViewById(R.id.size_count);
        backgroundOption = findViewById(R.id.background_option);
        spacingOption = findViewById(R.id.share_option);

        SeekBar sizeBar = findViewById(R.id.size_seekbar);
        // Each move of the bar is reported to FontSizeListener along with this activity.
        sizeBar.setOnSeekBarChangeListener(new FontSizeListener(this));

        // Tapping the text and the Edit option both open the edit dialog.
        statusView.setOnClickListener(new EditActionListener(this, 8));
        findViewById(R.id.edit_option).setOnClickListener(new EditActionListener(this, 7));
        // Each kind number is paired with its option view only here. Changing a number changes
        // which action that view runs.
        findViewById(R.id.style_option).setOnClickListener(new EditActionListener(this, 5));
        findViewById(R.id.text_color_option).setOnClickListener(new EditActionListener(this, 3));
        findViewById(R.id.bg_color_option).setOnClickListener(new EditActionListener(this, 4));
        backgroundOption.setOnClickListener(new EditActionListener(this, 6));
        findViewById(R.id.save_option).setOnClickListener(new EditActionListener(this, 9));
        spacingOption.setOnClickListener(new EditActionListener(this, 10));

        ListView fontList = findViewById(R.id.font_list);
        // simple_list_item_1 shows each name as plain text, so the 14 names give rows at positions
        // 0 to 13.
        fontList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, FONT_NAMES));
        fontList.setOnItemClickListener(new FontItemClickListener(this, 0));
    }

    /** A dialog holding the current text; OK applies it through EditClickListener mode 0. */
    public final void showEditDialog() {
        // A new dialog is built on each call. Its input is filled from what statusView currently
        // shows, not from statusText, so it starts from the text on screen.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_status);
        EditText input = dialog.findViewById(R.id.edit_status_input);
        input.setText(statusView.getText());
        dialog.findViewById(R.id.edit_status_ok).setOnClickListener(new EditClickListener(this, input, dialog, 0));
        dialog.show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the editor with finish(). Any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
