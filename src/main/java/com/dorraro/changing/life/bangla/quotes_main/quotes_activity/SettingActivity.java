package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.dorraro.changing.life.bangla.R;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

import app.quotes.data.AppConfig;
import app.quotes.data.ConsentHolder;
import app.quotes.data.ConsentListener;
import callbacks.SettingsCallback;

/**
 * Settings: whether ads may be personalised. The switch keeps the choice as the Consent SDK's
 * status, which every ad request reads (npa=1 unless PERSONALIZED). While no choice is kept, the
 * SDK's consent form is shown first, and the switch follows what it keeps.
 */
public class SettingActivity extends AppCompatActivity {
    public SwitchCompat personalizedAdsSwitch;
    public ConsentCallback consentCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        toolbar.setTitle(getString(R.string.settings));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ConsentStatus status = ConsentInformation.getInstance(this).getConsentStatus();
        personalizedAdsSwitch = findViewById(R.id.switch_personalized_ads);
        personalizedAdsSwitch.setChecked(status == ConsentStatus.PERSONALIZED);
        consentCallback = new ConsentCallback();
        personalizedAdsSwitch.setOnCheckedChangeListener(consentCallback);
        if (status == ConsentStatus.UNKNOWN) {
            ConsentHolder holder = new ConsentHolder(this, consentCallback);
            holder.consentForm = new ConsentForm.Builder(this, privacyPolicy()).withListener(new ConsentListener(holder))
                    .withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
            holder.consentForm.load();
        }
    }

    /** The consent form's privacy-policy link: the quotes server's site. */
    static URL privacyPolicy() {
        try {
            return new URL(AppConfig.SERVER_URL);
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The switch's choice, kept as the consent status. */
    public final class ConsentCallback implements SettingsCallback, CompoundButton.OnCheckedChangeListener {
        public final SettingActivity activity = SettingActivity.this;

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            ConsentInformation.getInstance(activity)
                    .setConsentStatus(checked ? ConsentStatus.PERSONALIZED : ConsentStatus.NON_PERSONALIZED);
        }
    }
}
