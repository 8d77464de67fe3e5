// Stand-in for the FancyGifDialog library (not served here): a button's click callback.
package com.shashank.sony.fancygifdialoglib;

public interface FancyGifDialogListener {
    void OnClick();
}
