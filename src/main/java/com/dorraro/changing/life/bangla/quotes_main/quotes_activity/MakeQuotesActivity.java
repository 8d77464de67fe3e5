/*
 * Builds a quote picture from TextViews laid over a FrameLayout. The edit box works as a template:
 * its text, colour, typeface, the slider's size and the bold button's tint are copied into a new
 * TextView by addText, or into the selected one while editing is true. editItem copies an item's
 * look back into the edit box and sets editing and selectedIndex, so the next addText overwrites
 * that item instead of adding one. saveQuote renders the whole FrameLayout into a PNG, and
 * shareQuote sends that file to another app through a FileProvider.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.utils.CustomEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adapters.ColorAdapter;
import adapters.FontAdapter;
import app.quotes.data.DampedCosineInterpolator;
import app.quotes.data.DragTouchListener;
import app.quotes.data.KeyboardAwarePopup;
import app.quotes.data.RecyclerItemClickListener;
import app.quotes.listeners.FontSelectListener;
import app.quotes.listeners.ShowKeyboardOnDismissListener;
import callbacks.MakeQuotesListener;

/**
 * Quote maker: text items over a background. The edit box is the pen: its font, colour, size and
 * bold are what "Add" gives a new item. Tapping an item edits it ("Done" keeps the edit, Back drops
 * it); dragging it onto the trash deletes it. Save writes the canvas as a PNG to the app's
 * pictures folder; Share saves and shares it.
 */
public class MakeQuotesActivity extends AppCompatActivity implements MakeQuotesListener {
    public static int sharedState;

    /**
     * selectedIndex points into this list. Each item's view also carries its list index as a
     * string tag, which its click listener parses back to choose the item.
     */
    public final List<TextItem> textItems = new ArrayList<>();
    public int selectedIndex;
    public Boolean boldChanged = false;
    /**
     * True from editItem until the next addText. It decides whether addText reuses selectedIndex
     * and which label the add button shows.
     */
    public boolean editing;
    /**
     * Names of the files under assets/fonts. A pager page index and a font list position both
     * index this same sorted list.
     */
    public ArrayList<String> fontFiles;
    /**
     * Filled from the palette resource in order, so a tap at position n in the colour list picks
     * colors.get(n).
     */
    public ArrayList<Integer> colors;

    public CustomEditText editText;
    public FrameLayout canvasLayout;
    public View editorLayout;
    public View bottomToolbar;
    public RoundedImageView deleteButton;
    public ImageView boldButton;
    public Slider textSizeSlider;
    public ViewPager viewPager;
    public Button addButton;
    public Dialog fontDialog;
    public InputMethodManager inputMethodManager;
    public KeyboardAwarePopup keyboardPopup;
    /**
     * Created once and attached to the edit box only while editing, by setEditing.
     */
    public MakeQuotesKeyImeListener keyImeListener = new MakeQuotesKeyImeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_quotes);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        editText = findViewById(R.id.editText);
        canvasLayout = findViewById(R.id.canvasLayout);
        editorLayout = findViewById(R.id.editorLayout);
        bottomToolbar = findViewById(R.id.bottomToolbar);
        deleteButton = findViewById(R.id.deleteButton);
        boldButton = findViewById(R.id.boldButton);
        textSizeSlider = findViewById(R.id.textSizeSlider);
        viewPager = findViewById(R.id.viewPager);
        addButton = findViewById(R.id.addButton);

        // If the asset folder cannot be listed, the font list is empty and the pager has no pages.
        try {
            fontFiles = new ArrayList<>(Arrays.asList(getAssets().list("fonts")));
            // Sorted so that the pager and the bottom-sheet font list show the fonts in the same
            // order.
            Collections.sort(fontFiles);
        } catch (IOException e) {
            fontFiles = new ArrayList<>();
        }
        RecyclerView fontList = new RecyclerView(this);
        fontList.setLayoutManager(new LinearLayoutManager(this));
        fontList.setAdapter(new FontAdapter(this, fontFiles));
        fontList.addOnItemTouchListener(new RecyclerItemClickListener(this, new FontSelectListener(this)));
        fontDialog = new BottomSheetDialog(this);
        fontDialog.setContentView(fontList);
        fontDialog.setOnDismissListener(new ShowKeyboardOnDismissListener(this));
        viewPager.setAdapter(new FontPagerAdapter());
        // A page change gives the edit box the plain face of that font file. Bold is not reapplied
        // here; addText applies it from the bold button's state when copying.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                editText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontFiles.get(position)));
            }
        });

        colors = new ArrayList<>();
        TypedArray palette = getResources().obtainTypedArray(R.array.quote_text_colors);
        for (int i = 0; i < palette.length(); i++) {
            // Entries that are not colours fall back to white, so colors always has as many
            // entries as the palette.
            colors.add(palette.getColor(i, Color.WHITE));
        }
        // A TypedArray must be recycled once it has been read.
        palette.recycle();
        RecyclerView colorList = findViewById(R.id.colorList);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(new ColorAdapter(colors));
        // Only the edit box changes colour; addText later copies that colour into the item.
        colorList.addOnItemTouchListener(new RecyclerItemClickListener(this, position -> editText.setTextColor(colors.get(position))));

        // The slider value is in sp. addText reads the slider again rather than the edit box's
        // size.
        textSizeSlider.addOnChangeListener((slider, value, fromUser) -> editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, value));
        // A grey tint means bold is off (see isBoldOn), so the screen starts with bold off.
        boldButton.setColorFilter(Color.GRAY);
        boldButton.setOnClickListener(v -> toggleBold());
        addButton.setOnClickListener(v -> addText());
        findViewById(R.id.saveButton).setOnClickListener(v -> {
            File file = saveQuote();
            Toast.makeText(this, file != null ? getString(R.string.quote_saved, file.getPath()) : getString(R.string.quote_not_saved), Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.shareButton).setOnClickListener(v -> shareQuote());

        keyboardPopup = new KeyboardAwarePopup(this);
        keyboardPopup.listener = this;
        // Posted so the popup is shown only after the activity's views are attached; a PopupWindow
        // shown before its window exists fails for lack of a window token.
        editorLayout.post(() -> keyboardPopup.showAtLocation(keyboardPopup.anchorView, Gravity.NO_GRAVITY, 0, 0));
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed here so that it does not outlive the activity's window.
        keyboardPopup.dismiss();
        super.onDestroy();
    }

    /** Bold is on while the bold button is untinted (CustomEditText keeps the tint too). */
    public boolean isBoldOn() {
        return boldButton.getColorFilter() == null;
    }

    public void toggleBold() {
        // Flips the state that isBoldOn reports, then stores the new state in the button tint.
        boolean bold = !isBoldOn();
        if (bold) {
            boldButton.setColorFilter(null);
        } else {
            boldButton.setColorFilter(Color.GRAY);
        }
        // Typeface.create keeps the current font family and changes only its style.
        editText.setTypeface(Typeface.create(editText.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
        boldChanged = true;
    }

    /** Adds the edit box's text as a new item or, while editing, puts it into the selected item. */
    public void addText() {
        String text = editText.getText().toString();
        // Text that is empty or only whitespace is rejected, and the edit state is left as it is.
        if (text.trim().isEmpty()) {
            Toast.makeText(this, R.string.enter_quote_text, Toast.LENGTH_SHORT).show();
            return;
        }
        TextItem item;
        if (editing) {
            // In edit mode the item at selectedIndex is restyled in place and no view is added.
            item = textItems.get(selectedIndex);
        } else {
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            // New items start at the centre of the canvas, sized to their text.
            canvasLayout.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            item = new TextItem(textView);
            textItems.add(item);
            selectedIndex = textItems.size() - 1;
            // The tag is the item's index at creation, for example "2" for the third item, which
            // the click listener below parses back.
            textView.setTag(String.valueOf(selectedIndex));
            textView.setOnTouchListener(new DragTouchListener(textView, deleteButton,
                    getResources().getDimensionPixelSize(R.dimen.quote_trash_margin), new TextDragListener(textView, this)));
            textView.setOnClickListener(v -> editItem(Integer.parseInt(v.getTag().toString())));
            // The item grows from scale 0 to 1 over 500 ms, shaped by DampedCosineInterpolator.
            textView.setScaleX(0f);
            textView.setScaleY(0f);
            textView.animate().scaleX(1f).scaleY(1f).setDuration(500L).setInterpolator(new DampedCosineInterpolator()).start();
        }
        // The item's style is taken from the editor state at this moment, so changes made later to
        // the edit box do not affect it.
        item.isBold = isBoldOn();
        item.textSize = textSizeSlider.getValue();
        item.textView.setText(text);
        item.textView.setTextColor(editText.getTextColors());
        item.textView.setTypeface(editText.getTypeface(), item.isBold ? Typeface.BOLD : Typeface.NORMAL);
        item.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
        // The box is cleared and edit mode ends, so the next Add creates a new item.
        editText.setText("");
        setEditing(false);
        refreshViews();
    }

    /** A tap on an item: the edit box takes its text and look, to edit it. */
    public void editItem(int index) {
        selectedIndex = index;
        TextItem item = textItems.get(index);
        // Loads the item's text, colour and face into the edit box, so that addText will write
        // them back unchanged unless the user alters them.
        editText.setText(item.textView.getText());
        editText.setTextColor(item.textView.getTextColors());
        editText.setTypeface(item.textView.getTypeface());
        // The button tint must follow the item, because isBoldOn reads the tint and addText copies
        // it into isBold.
        if (item.isBold) {
            boldButton.setColorFilter(null);
        } else {
            boldButton.setColorFilter(Color.GRAY);
        }
        // Setting the slider fires its change listener, which also resizes the edit box's text.
        textSizeSlider.setValue(item.textSize);
        setEditing(true);
        refreshViews();
    }

    /** In edit mode Back (CustomEditText) restores the selected item's look into the edit box. */
    public void setEditing(Boolean editing) {
        this.editing = editing;
        // The Back hook is attached only while editing and removed otherwise.
        editText.setKeyImeChangeListener(editing ? keyImeListener : null);
        if (editing) {
            // Focus is requested before showSoftInput, which works only on the focused view.
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

    public void refreshViews() {
        // The label shows which of addText's two paths the next tap will take.
        addButton.setText(editing ? R.string.done : R.string.add_text);
    }

    /** Draws the canvas (background and items) into a PNG in the app's pictures folder. */
    public File saveQuote() {
        // The bitmap has the canvas's current size. A canvas that has not been laid out yet, with
        // a width or height of 0, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(canvasLayout.getWidth(), canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the layout's background and all its child text views.
        canvasLayout.draw(new Canvas(bitmap));
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The name carries the current time in milliseconds, so each save gets its own file.
        File file = new File(dir, "quote_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void shareQuote() {
        File file = saveQuote();
        if (file == null) {
            Toast.makeText(this, R.string.quote_not_saved, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // The authority must match the FileProvider declared under the package name plus
        // ".fileprovider", or getUriForFile throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        // Lets the receiving app read the content Uri without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share_quote)));
    }

    /** One text on the canvas; its colour and font are the text view's own. */
    public static final class TextItem {
        /**
         * Points to the same object as textView.
         */
        public final View view;
        public final TextView textView;
        public boolean isBold;
        public float textSize;

        public TextItem(TextView textView) {
            this.view = textView;
            this.textView = textView;
        }
    }

    /** DragTouchListener's hook: the dragged item's view and this screen. */
    public static final class TextDragListener implements DragTouchListener.DragListener {
        public final View view;
        public final MakeQuotesActivity activity;

        public TextDragListener(View view, MakeQuotesActivity activity) {
            this.view = view;
            this.activity = activity;
        }
    }

    /** CustomEditText's Back hook, set while an item is being edited. */
    public static final class MakeQuotesKeyImeListener implements CustomEditText.KeyImeChangeListener {
        public final MakeQuotesActivity activity;

        public MakeQuotesKeyImeListener(MakeQuotesActivity activity) {
            this.activity = activity;
        }
    }

    /** One page per font file, its name in its own face; a tap opens the font list. */
    final class FontPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Zero when the fonts folder could not be listed.
            return fontFiles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's view also serves as the pager's key object for that page.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(MakeQuotesActivity.this);
            page.setGravity(Gravity.CENTER);
            page.setTextColor(Color.BLACK);
            // Shows the font file name without its .otf or .ttf extension.
            page.setText(fontFiles.get(position).replace(".otf", "").replace(".ttf", ""));
            page.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + fontFiles.get(position)));
            // Tapping a page opens the bottom-sheet font list.
            page.setOnClickListener(v -> fontDialog.show());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
