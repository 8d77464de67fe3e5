/*
 * Click handler bound to a WaDirectActivity. The intent is built from the application context, and
 * finishing the activity afterwards means Back from the menu does not come back to this screen.
 */
package ads;

import android.content.Intent;
import android.view.View;

import com.dorraro.changing.life.bangla.WAP_MenuActivity;
import com.dorraro.changing.life.bangla.WaDirectActivity;

// Opens WAP_MenuActivity and closes the current screen
public final class WapMenuClickListener implements View.OnClickListener {

    public final WaDirectActivity activity;

    public WapMenuClickListener(WaDirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent ixt = new Intent(activity.getApplicationContext(), WAP_MenuActivity.class);
        activity.startActivity(ixt);
        activity.finish();
    }
}
