/*
 * Turns a seek bar's progress into an alpha value and applies it across the d_2 object it wraps.
 * Each change writes a percentage into G0 and rewrites the alpha of every color in D0's array b,
 * then refreshes D0. It then restyles each color panel child of E0, updating the border and image
 * tint, and finally gives y0 the same alpha. The touch start and stop callbacks do nothing.
 */
package app.colorpicker;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.a_2;
import com.jaredrummler.android.colorpicker.d_2;
import com.dorraro.changing.life.bangla.R;

import graphics.ColorMath;

import java.util.Locale;

public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final d_2 dialog;
    public AlphaSeekBarListener(d_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        d_2 dialog = this.dialog;
        TextView textView = dialog.G0;
        Locale locale = Locale.ENGLISH;
        // Progress 0 to 255 is shown as a whole percent; progress 128 gives 128 × 100 / 255 =
        // 50.19, shown as 50%.
        Object[] objArr = new Object[]{Integer.valueOf((int) (((double) i) * 100.0d / 255.0d))};
        textView.setText(String.format(locale, "%d%%", objArr));
        // The bar runs against the alpha: full progress means fully transparent.
        i = 255 - i;
        int i2 = 0;
        while (true) {
            a_2 adapter = dialog.D0;
            if (i2 >= adapter.b.length) {
                break;
            }
            // Only the alpha changes; each stored color keeps its red, green and blue.
            int red = Color.red(adapter.b[i2]);
            int green = Color.green(adapter.b[i2]);
            int blue = Color.blue(adapter.b[i2]);
            adapter = dialog.D0;
            adapter.b[i2] = Color.argb(i, red, green, blue);
            i2++;
        }
        // The array is changed in place, so D0 is told to redraw.
        dialog.D0.notifyDataSetChanged();
        int i3 = 0;
        while (i3 < dialog.E0.getChildCount()) {
            FrameLayout frameLayout = (FrameLayout) dialog.E0.getChildAt(i3);
            ColorPanelView colorPanelView = (ColorPanelView) frameLayout.findViewById(R.id.cpv_color_panel_view);
            ImageView imageView = (ImageView) frameLayout.findViewById(R.id.cpv_color_image_view);
            // The panel's first border color is saved in the frame's tag once, so it can be put
            // back later.
            if (frameLayout.getTag() == null) {
                frameLayout.setTag(Integer.valueOf(colorPanelView.getBorderColor()));
            }
            int color = colorPanelView.getColor();
            int red2 = Color.red(color);
            int green2 = Color.green(color);
            int blue2 = Color.blue(color);
            int argb = Color.argb(i, red2, green2, blue2);
            // At alpha 165 or less, the border takes the panel color made fully opaque, so a
            // see-through swatch keeps a visible outline; above 165 the saved border returns. For
            // example, progress 100 gives alpha 155, which takes the opaque color.
            color = i <= 165 ? argb | 0xff000000 : ((Integer) frameLayout.getTag()).intValue();
            colorPanelView.setBorderColor(color);
            // Only panels tagged true get a new image tint: black when alpha is at most 165 or the
            // color's luminance is at least 0.65, and white otherwise.
            if (colorPanelView.getTag() != null && ((Boolean) colorPanelView.getTag()).booleanValue()) {
                if (i <= 165 || ColorMath.luminance(argb) >= 0.65) {
                    imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                } else {
                    imageView.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                }
            }
            // The new color is applied last, because the border and tint above were worked out
            // from the panel's previous color.
            colorPanelView.setColor(argb);
            i3++;
        }
        int selectedColor = dialog.y0;
        int red3 = Color.red(selectedColor);
        int green3 = Color.green(selectedColor);
        int blue3 = Color.blue(selectedColor);
        // y0 keeps its red, green and blue and takes the same alpha as everything else.
        dialog.y0 = Color.argb(i, red3, green3, blue3);
    }
}
