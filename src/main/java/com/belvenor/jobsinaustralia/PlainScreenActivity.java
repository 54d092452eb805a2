/*
 * A base screen: it shows its class's simple name, then one line for each intent extra. Subclasses
 * need no code of their own.
 */
package com.belvenor.jobsinaustralia;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** A screen of the larger app that these screens open: it names itself and shows the extras it is handed. */
public abstract class PlainScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        StringBuilder text = new StringBuilder(getClass().getSimpleName());
        Bundle extras = getIntent().getExtras();
        // With no extras only the name shows, e.g. "MainActivity"; with job_id 5 the text becomes
        // "JobDetailsActivity" followed by the line "job_id: 5".
        if (extras != null)
            for (String key : extras.keySet()) text.append('\n').append(key).append(": ").append(extras.get(key));
        ((TextView) findViewById(R.id.screen_text)).setText(text);
    }
}
