package tv.pdc.app.activities;

import android.os.Bundle;
import android.util.Log;

import com.streamamg.androidapp.StreamAmgMainActivity;

public class KulturaVideoPlayerActivity extends StreamAmgMainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        R().t(true);
        R().y(tv.pdc.app.R.drawable.pdc_w);
        R().v(true);
        R().C("");

        // ks берётся из extras:
        G = getIntent().getStringExtra("k-session");
        // Остальное берётся из переданных extras:
        H = getIntent().getStringExtra("izsession");
        I = getIntent().getStringExtra("entry_id");
        J = "https://open.http.mp.streamamg.com";
        K = "YOUR_PARTNER_ID";
        L = "YOUR_UICONF_ID";
        // Entry id and service URL are logged in full; only the session value is masked.
        Log.d("aaa","ENTRY_ID "+I);
        Log.d("aaa","service_url "+J);
        // Сам ks не пишется в лог, только его наличие
        Log.d("aaa","KS "+(G != null ? "set" : "null"));
        // Called only after every field above is set, so the base class onCreate already sees
        // these values when it runs.
        super.onCreate(savedInstanceState);


    }

}
