/*
 * Builds a WhatsApp send link from the activity's selected country code, phone field and message
 * field, and opens it with an ACTION_VIEW intent. Only the message is URL-encoded as UTF-8. The
 * contact string joins the code and number with a space and is appended unencoded. A missing
 * handler surfaces as ActivityNotFoundException and becomes a toast.
 */
package ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dorraro.changing.life.bangla.WaDirectActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class WhatsAppClickListener implements View.OnClickListener {

    public final WaDirectActivity activity;

    public WhatsAppClickListener(WaDirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String contact = activity.countryCodePicker.getSelectedCountryCode() + " " + activity.phoneEditText.getText().toString();
        try {
            PackageManager pm = activity.getPackageManager();
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        try {
            String text = activity.messageEditText.getText().toString();

            Intent whatsApp = new Intent(Intent.ACTION_VIEW);

            String url = "whatsapp://send/?text=" + URLEncoder.encode(text, "UTF-8") + "&phone=" + contact;
            whatsApp.setData(Uri.parse(url));
            activity.startActivity(whatsApp);
        } catch (ActivityNotFoundException e1) {
            Toast.makeText(activity, "Please install WhatsApp", Toast.LENGTH_LONG).show();
        } catch (UnsupportedEncodingException e2) {
            Toast.makeText(activity, "Error while encoding your text message", Toast.LENGTH_LONG).show();
        }
    }
}
