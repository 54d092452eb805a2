package com.belvenor.jobsinaustralia;

/** The job provider's home. A plain screen here. */
public class JobProviderMainActivity extends PlainScreenActivity {
}
